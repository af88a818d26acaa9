package com.custom.andr.ads.lib;

public final class R {
    public static final class attr {
        public static final int adSize=0x7f0100a9;
        public static final int adSizes=0x7f0100aa;
        public static final int adUnitId=0x7f0100ab;
        public static final int cameraBearing=0x7f0100ad;
        public static final int cameraTargetLat=0x7f0100ae;
        public static final int cameraTargetLng=0x7f0100af;
        public static final int cameraTilt=0x7f0100b0;
        public static final int cameraZoom=0x7f0100b1;
        public static final int mapType=0x7f0100ac;
        public static final int uiCompass=0x7f0100b2;
        public static final int uiRotateGestures=0x7f0100b3;
        public static final int uiScrollGestures=0x7f0100b4;
        public static final int uiTiltGestures=0x7f0100b5;
        public static final int uiZoomControls=0x7f0100b6;
        public static final int uiZoomGestures=0x7f0100b7;
        public static final int useViewLifecycle=0x7f0100b8;
        public static final int zOrderOnTop=0x7f0100b9;
    }
    public static final class color {
        public static final int common_action_bar_splitter=0x7f06003a;
        public static final int common_signin_btn_dark_text_default=0x7f060031;
        public static final int common_signin_btn_dark_text_disabled=0x7f060033;
        public static final int common_signin_btn_dark_text_focused=0x7f060034;
        public static final int common_signin_btn_dark_text_pressed=0x7f060032;
        public static final int common_signin_btn_default_background=0x7f060039;
        public static final int common_signin_btn_light_text_default=0x7f060035;
        public static final int common_signin_btn_light_text_disabled=0x7f060037;
        public static final int common_signin_btn_light_text_focused=0x7f060038;
        public static final int common_signin_btn_light_text_pressed=0x7f060036;
        public static final int common_signin_btn_text_dark=0x7f060061;
        public static final int common_signin_btn_text_light=0x7f060062;
    }
    public static final class drawable {
        public static final int common_signin_btn_icon_dark=0x7f02003a;
        public static final int common_signin_btn_icon_disabled_dark=0x7f02003b;
        public static final int common_signin_btn_icon_disabled_focus_dark=0x7f02003c;
        public static final int common_signin_btn_icon_disabled_focus_light=0x7f02003d;
        public static final int common_signin_btn_icon_disabled_light=0x7f02003e;
        public static final int common_signin_btn_icon_focus_dark=0x7f02003f;
        public static final int common_signin_btn_icon_focus_light=0x7f020040;
        public static final int common_signin_btn_icon_light=0x7f020041;
        public static final int common_signin_btn_icon_normal_dark=0x7f020042;
        public static final int common_signin_btn_icon_normal_light=0x7f020043;
        public static final int common_signin_btn_icon_pressed_dark=0x7f020044;
        public static final int common_signin_btn_icon_pressed_light=0x7f020045;
        public static final int common_signin_btn_text_dark=0x7f020046;
        public static final int common_signin_btn_text_disabled_dark=0x7f020047;
        public static final int common_signin_btn_text_disabled_focus_dark=0x7f020048;
        public static final int common_signin_btn_text_disabled_focus_light=0x7f020049;
        public static final int common_signin_btn_text_disabled_light=0x7f02004a;
        public static final int common_signin_btn_text_focus_dark=0x7f02004b;
        public static final int common_signin_btn_text_focus_light=0x7f02004c;
        public static final int common_signin_btn_text_light=0x7f02004d;
        public static final int common_signin_btn_text_normal_dark=0x7f02004e;
        public static final int common_signin_btn_text_normal_light=0x7f02004f;
        public static final int common_signin_btn_text_pressed_dark=0x7f020050;
        public static final int common_signin_btn_text_pressed_light=0x7f020051;
        public static final int ic_launcher=0x7f020062;
        public static final int ic_plusone_medium_off_client=0x7f020063;
        public static final int ic_plusone_small_off_client=0x7f020064;
        public static final int ic_plusone_standard_off_client=0x7f020065;
        public static final int ic_plusone_tall_off_client=0x7f020066;
    }
    public static final class id {
        public static final int desc=0x7f09005a;
        public static final int hybrid=0x7f09001e;
        public static final int none=0x7f09000f;
        public static final int normal=0x7f09000b;
        public static final int ratingBar=0x7f09005b;
        public static final int satellite=0x7f09001f;
        public static final int terrain=0x7f090020;
    }
    public static final class integer {
        public static final int google_play_services_version=0x7f080001;
    }
    public static final class layout {
        public static final int fragment_rate=0x7f03001a;
    }
    public static final class string {
        public static final int app_name=0x7f0a0010;
        public static final int auth_client_needs_enabling_title=0x7f0a0027;
        public static final int auth_client_needs_installation_title=0x7f0a0028;
        public static final int auth_client_needs_update_title=0x7f0a0029;
        public static final int auth_client_play_services_err_notification_msg=0x7f0a002a;
        public static final int auth_client_requested_by_msg=0x7f0a002b;
        public static final int auth_client_using_bad_version_title=0x7f0a0026;
        public static final int common_google_play_services_enable_button=0x7f0a0018;
        public static final int common_google_play_services_enable_text=0x7f0a0017;
        public static final int common_google_play_services_enable_title=0x7f0a0016;
        public static final int common_google_play_services_install_button=0x7f0a0015;
        public static final int common_google_play_services_install_text_phone=0x7f0a0013;
        public static final int common_google_play_services_install_text_tablet=0x7f0a0014;
        public static final int common_google_play_services_install_title=0x7f0a0012;
        public static final int common_google_play_services_invalid_account_text=0x7f0a001e;
        public static final int common_google_play_services_invalid_account_title=0x7f0a001d;
        public static final int common_google_play_services_network_error_text=0x7f0a001c;
        public static final int common_google_play_services_network_error_title=0x7f0a001b;
        public static final int common_google_play_services_unknown_issue=0x7f0a001f;
        public static final int common_google_play_services_unsupported_date_text=0x7f0a0022;
        public static final int common_google_play_services_unsupported_text=0x7f0a0021;
        public static final int common_google_play_services_unsupported_title=0x7f0a0020;
        public static final int common_google_play_services_update_button=0x7f0a0023;
        public static final int common_google_play_services_update_text=0x7f0a001a;
        public static final int common_google_play_services_update_title=0x7f0a0019;
        public static final int common_signin_button_text=0x7f0a0024;
        public static final int common_signin_button_text_long=0x7f0a0025;
    }
    public static final class style {
        public static final int AppBaseTheme=0x7f0b00ec;
        public static final int AppTheme=0x7f0b00ed;
    }
    public static final class styleable {
        public static final int[] AdsAttrs=new int[]{
            0x7f0100a9,
            0x7f0100aa,
            0x7f0100ab
        };
        public static final int AdsAttrs_adSize=0;
        public static final int AdsAttrs_adSizes=1;
        public static final int AdsAttrs_adUnitId=2;
        public static final int[] MapAttrs=new int[]{
            0x7f0100ac,
            0x7f0100ad,
            0x7f0100ae,
            0x7f0100af,
            0x7f0100b0,
            0x7f0100b1,
            0x7f0100b2,
            0x7f0100b3,
            0x7f0100b4,
            0x7f0100b5,
            0x7f0100b6,
            0x7f0100b7,
            0x7f0100b8,
            0x7f0100b9
        };
        public static final int MapAttrs_cameraBearing=1;
        public static final int MapAttrs_cameraTargetLat=2;
        public static final int MapAttrs_cameraTargetLng=3;
        public static final int MapAttrs_cameraTilt=4;
        public static final int MapAttrs_cameraZoom=5;
        public static final int MapAttrs_mapType=0;
        public static final int MapAttrs_uiCompass=6;
        public static final int MapAttrs_uiRotateGestures=7;
        public static final int MapAttrs_uiScrollGestures=8;
        public static final int MapAttrs_uiTiltGestures=9;
        public static final int MapAttrs_uiZoomControls=10;
        public static final int MapAttrs_uiZoomGestures=11;
        public static final int MapAttrs_useViewLifecycle=12;
        public static final int MapAttrs_zOrderOnTop=13;
    }
}

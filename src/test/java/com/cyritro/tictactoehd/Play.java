/*
 * Preferences are seeded before start because the activity reads them while it is created; tap and
 * board then act on the live activity's imgs and states, and image and text read back what the
 * screen shows.
 */
package com.cyritro.tictactoehd;

import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Helpers of the tests: the app's preferences, its start, taps on the board. */
class Play {
    static SharedPreferences prefs() {
        // Mode 0 is Context.MODE_PRIVATE.
        return RuntimeEnvironment.getApplication().getSharedPreferences("MAIN", 0);
    }

    /** Starts the main screen at a level (the static level outlives a test). */
    static TicTacToeActivity start(int level) {
        prefs().edit().putInt("level", level).commit();
        // setup() runs create, start and resume, and the idle after it drains what they posted.
        TicTacToeActivity a = Robolectric.buildActivity(TicTacToeActivity.class).setup().get();
        idle();
        return a;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void tap(TicTacToeActivity a, int... cells) {
        for (int cell : cells)
            a.findViewById(a.imgs[cell]).performClick();
        idle();
    }

    /** Lays stones on the board as a game would have left them, moved being their count. */
    static void board(TicTacToeActivity a, int... states) {
        // Only states and moved change; the image views keep what they showed.
        System.arraycopy(states, 0, a.states, 0, 9);
        a.moved = 0;
        for (int s : states)
            if (s != 0) a.moved++;
    }

    static int image(TicTacToeActivity a, int id) {
        return shadowOf(((ImageView) a.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    static String text(TicTacToeActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }
}

package com.cyritro.tictactoehd;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}

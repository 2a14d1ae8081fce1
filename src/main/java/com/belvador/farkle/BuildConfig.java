package com.belvador.farkle;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}

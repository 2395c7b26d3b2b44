package de.renravex.android.roledice;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}

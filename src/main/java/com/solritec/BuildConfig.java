package com.solritec;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}

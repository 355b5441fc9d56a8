package com.fenrovo.heartsfree;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}

package com.fenrania.ssd.jinxinfen.utils;

class BuildConfig {
    public static boolean DEBUG = Boolean.parseBoolean("true");
}

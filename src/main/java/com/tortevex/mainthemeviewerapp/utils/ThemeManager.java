/*
 * Keeps one process-wide static flag, set through setUseContentResolver.
 */
package com.tortevex.mainthemeviewerapp.utils;

public class ThemeManager {

    private static boolean useContentResolver;

    public static void setUseContentResolver(boolean use) {
        useContentResolver = use;
    }
}

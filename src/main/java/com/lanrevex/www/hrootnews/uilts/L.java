/*
 * Writes debug messages to Logcat, all under the one tag.
 */
package com.lanrevex.www.hrootnews.uilts;

import android.util.Log;

/**
 * Log 统一管理
 */
public class L {
    private static final String TAG = "hrootnews";

    public static void d(String msg) {
        Log.d(TAG, msg);
    }
}

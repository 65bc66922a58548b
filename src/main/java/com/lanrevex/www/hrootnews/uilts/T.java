/*
 * Shows a short toast of the given text through the application context, so callers need no
 * context of their own.
 */
package com.lanrevex.www.hrootnews.uilts;

import android.widget.Toast;

import com.lanrevex.www.hrootnews.NewsApplication;

/**
 * Toast 统一管理
 */
public class T {
    public static void showShort(String message) {
        Toast.makeText(NewsApplication.getinstance(), message, Toast.LENGTH_SHORT).show();
    }
}

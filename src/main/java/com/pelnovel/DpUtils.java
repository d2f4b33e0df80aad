package com.pelnovel;

import android.content.Context;

/**
 * Keeps the screen density so that dp values can be turned into pixels.
 */
public class DpUtils {

    private static float density = 1f;

    public static void init(Context context) {
        density = context.getResources().getDisplayMetrics().density;
    }
}

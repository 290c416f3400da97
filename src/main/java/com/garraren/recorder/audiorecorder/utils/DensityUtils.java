/*
 * Converts dp to pixels using the display density and rounds the result, so 10 dp at density 2.75
 * gives 28.
 */
package com.garraren.recorder.audiorecorder.utils;

import android.content.Context;

public class DensityUtils {

    public static int dpToPx(Context context, float dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}

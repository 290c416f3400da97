/*
 * Shows a tip as a long toast.
 */
package com.github.obbelio.androidlibrary.widgets;

import android.content.Context;
import android.widget.Toast;

/**
 * Shows a tip in a long message.
 */
public class TipToast {

    public static void show(Context context, String tip) {
        // Long duration, unlike ErrorToast's short one.
        Toast.makeText(context, tip, Toast.LENGTH_LONG).show();
    }
}

/*
 * Turns an exception into a short on-screen toast.
 */
package com.github.obbelio.androidlibrary.widgets;

import android.content.Context;
import android.widget.Toast;

/**
 * Tells the user of an error in a short message.
 */
public class ErrorToast {

    public static void show(Context context, Throwable e) {
        // A null message falls back to toString(), which names the exception class.
        Toast.makeText(context, e.getMessage() != null ? e.getMessage() : e.toString(), Toast.LENGTH_SHORT).show();
    }
}

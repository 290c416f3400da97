/*
 * Supplies static helpers for the theme chosen in settings and for the formatted storage text. It
 * adds nothing to the Application lifecycle.
 */
package com.garraren.recorder.library.app;

import android.app.Application;
import android.content.Context;
import android.preference.PreferenceManager;
import android.text.format.Formatter;

import com.garraren.audiorecorder.R;

/**
 * The recorder's application base: the theme chosen in settings and the storage space line.
 */
public class MainApplication extends Application {

    /**
     * The dark style when the "theme" preference is "Dark", else the light one.
     */
    public static int getThemeResId(Context context, int light, int dark) {
        String theme = PreferenceManager.getDefaultSharedPreferences(context).getString("theme", "Light");
        // The comparison is exact, so any value other than "Dark", including "dark", gives the
        // light style.
        return "Dark".equals(theme) ? dark : light;
    }

    public static String spaceText(Context context, long total, long available) {
        // Available space is passed before total, so the string's first placeholder gets the free
        // space and the second the total.
        return context.getString(R.string.home_sd_tip, Formatter.formatFileSize(context, available),
                Formatter.formatFileSize(context, total));
    }
}

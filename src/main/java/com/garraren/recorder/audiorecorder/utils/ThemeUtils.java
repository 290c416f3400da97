/*
 * Classifies app theme style ids. getTheme maps them to the dialog library's LIGHT or DARK, and
 * the two predicates test for the no-action-bar and light variants.
 */
package com.garraren.recorder.audiorecorder.utils;

import com.afollestad.materialdialogs.Theme;
import com.garraren.audiorecorder.R;

/**
 * theme
 */
public class ThemeUtils {

    /**
     * RecThemeLight and RecThemeLight_NoActionBar map to LIGHT; every other id maps to DARK.
     */
    public static Theme getTheme(int theme) {
        switch (theme) {
            case R.style.RecThemeLight:
            case R.style.RecThemeLight_NoActionBar:
                return Theme.LIGHT;
            default:
                return Theme.DARK;
        }
    }

    public static boolean isNoActionBarTheme(int theme) {
        switch (theme) {
            // Only the light no-action-bar style counts; every other id returns false.
            case R.style.RecThemeLight_NoActionBar:
                return true;
        }
        return false;
    }

    public static boolean isLightTheme(int theme) {
        switch (theme) {
            case R.style.RecThemeLight:
            case R.style.RecThemeLight_NoActionBar:
                return true;
        }
        return false;
    }
}

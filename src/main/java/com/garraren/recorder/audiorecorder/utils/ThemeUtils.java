package com.garraren.recorder.audiorecorder.utils;

import com.afollestad.materialdialogs.Theme;
import com.garraren.audiorecorder.R;

/**
 * theme
 */
public class ThemeUtils {

    /**
     * Only RecThemeLight maps to LIGHT; every other id maps to DARK, including
     * RecThemeLight_NoActionBar.
     */
    public static Theme getTheme(int theme) {
        switch (theme) {
            case R.style.RecThemeLight:
                return Theme.LIGHT;
            default:
                return Theme.DARK;
        }
    }

    public static boolean isNoActionBarTheme(int theme) {
        switch (theme) {
            case R.style.RecThemeLight_NoActionBar:
                return true;
        }
        return false;
    }

    /**
     * RecThemeLight_NoActionBar is not counted as light here.
     */
    public static boolean isLightTheme(int theme) {
        switch (theme) {
            case R.style.RecThemeLight:
                return true;
        }
        return false;
    }
}

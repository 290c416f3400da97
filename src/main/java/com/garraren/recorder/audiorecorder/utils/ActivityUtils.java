/*
 * Hides the status bar by adding the full-screen flag to the activity's window.
 */
package com.garraren.recorder.audiorecorder.utils;

import android.app.Activity;
import android.view.WindowManager;

/**
 * Window set-up of a full-screen start screen.
 */
public class ActivityUtils {

    public static void init(Activity activity) {
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }
}

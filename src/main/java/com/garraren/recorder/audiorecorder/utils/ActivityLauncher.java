/*
 * Static helpers that start an activity of a given class, optionally adding a Bundle of extras and
 * finishing the calling activity. The two shorter overloads delegate to the four-argument form
 * with a null bundle.
 */
package com.garraren.recorder.audiorecorder.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * Activity 启动器
 */
public class ActivityLauncher {

    public static void startActivity(Context ctx, Class<?> clazz) {
        startActivityAndFinish(ctx, clazz, false);
    }

    public static void startActivityAndFinish(Context ctx, Class<?> clazz, boolean finish) {
        startActivity(ctx, null, clazz, finish);
    }

    public static void startActivity(Context ctx, Bundle bundle,
                                     Class<?> clazz, boolean finish) {
        // Any exception from building or starting the intent is swallowed, so a failed launch
        // returns silently and finish is never reached.
        try {
            Intent intent = new Intent(ctx, clazz);
            if (bundle != null) {
                intent.putExtras(bundle);
            }
            ctx.startActivity(intent);
            if (finish) {
                // Finishing needs an Activity; with any other Context the new activity starts and
                // nothing is finished.
                if (ctx instanceof Activity) {
                    ((Activity) ctx).finish();
                }
            }
        } catch (Exception e) {
        }
    }
}

/*
 * Opens the system details page for this app, addressed by a package: URI built from the context's
 * own package name.
 */
package com.garraren.recorder.audiorecorder.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/**
 * Opens the app's page in the system settings, where a permission can be granted by hand.
 */
public class SettingsLauncher {
    private final Context context;

    /**
     * The context supplies both the package name and the startActivity call.
     */
    public SettingsLauncher(Context context) {
        this.context = context;
    }

    public void launch() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", context.getPackageName(), null));
        context.startActivity(intent);
    }
}

package com.garraren.recorder.library.app;

import android.content.Context;
import android.preference.PreferenceManager;

/**
 * The recording settings.
 */
public class RecordConfig {

    public static int getSampleRate(Context context) {
        return Integer.parseInt(PreferenceManager.getDefaultSharedPreferences(context).getString("sample_rate", "44100"));
    }
}

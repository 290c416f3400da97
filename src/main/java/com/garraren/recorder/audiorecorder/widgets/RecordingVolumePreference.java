package com.garraren.recorder.audiorecorder.widgets;

import android.content.Context;
import android.support.v7.preference.PreferenceFragmentCompat;
import android.util.AttributeSet;

import com.garraren.recorder.audiolibrary.widgets.SeekBarPreference;

public class RecordingVolumePreference extends SeekBarPreference {

    public RecordingVolumePreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static void showVolumeDialog(PreferenceFragmentCompat fragment, String key) {
    }
}

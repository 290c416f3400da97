package com.garraren.recorder.audiorecorder.widgets;

import android.content.Context;
import android.support.v7.preference.SwitchPreferenceCompat;
import android.util.AttributeSet;

public class MySilencePreferenceCompat extends SwitchPreferenceCompat {

    public MySilencePreferenceCompat(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void refresh() {
    }
}

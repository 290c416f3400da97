package com.garraren.recorder.audiorecorder.widgets;

import android.content.Context;
import android.support.v7.preference.Preference;
import android.util.AttributeSet;

public class MultiLanPreference extends Preference {

    public MultiLanPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

package com.garraren.recorder.audiolibrary.widgets;

import android.content.Context;
import android.support.v7.preference.DialogPreference;
import android.util.AttributeSet;

public class SeekBarPreference extends DialogPreference {

    public SeekBarPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

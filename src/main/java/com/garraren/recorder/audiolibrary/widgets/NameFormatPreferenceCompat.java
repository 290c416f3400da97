package com.garraren.recorder.audiolibrary.widgets;

import android.content.Context;
import android.support.v7.preference.ListPreference;
import android.support.v7.preference.PreferenceFragmentCompat;
import android.util.AttributeSet;

public class NameFormatPreferenceCompat extends ListPreference {

    public NameFormatPreferenceCompat(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static void showNameFormatDialog(PreferenceFragmentCompat fragment, String key) {
    }
}

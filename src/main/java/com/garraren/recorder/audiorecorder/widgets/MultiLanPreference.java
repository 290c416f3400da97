/*
 * Adds no behaviour to Preference. It gives the settings XML a distinct type to declare, and this
 * is the attribute constructor that inflation calls.
 */
package com.garraren.recorder.audiorecorder.widgets;

import android.content.Context;
import android.support.v7.preference.Preference;
import android.util.AttributeSet;

/**
 * The language row: its summary is the current language's name, and SettingsActivity opens the
 * language dialog on a click.
 */
public class MultiLanPreference extends Preference {

    public MultiLanPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

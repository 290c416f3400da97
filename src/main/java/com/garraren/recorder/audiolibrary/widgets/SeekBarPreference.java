/*
 * Stores an int picked on a dialog's seek bar. setValue keeps the field, the saved preference and
 * the shown view in step.
 */
package com.garraren.recorder.audiolibrary.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v7.preference.DialogPreference;
import android.util.AttributeSet;

/**
 * A value picked on a seek bar in a dialog, stored as an int.
 */
public class SeekBarPreference extends DialogPreference {
    private int value;

    public SeekBarPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
        persistInt(value);
        notifyChanged();
    }

    @Override
    protected Object onGetDefaultValue(TypedArray a, int index) {
        // The XML default is read as an int, or 0 when it is absent.
        return a.getInt(index, 0);
    }

    @Override
    protected void onSetInitialValue(Object defaultValue) {
        // A saved int wins; the default, or 0 without one, is used only when nothing has been
        // saved yet.
        setValue(getPersistedInt(defaultValue == null ? 0 : (Integer) defaultValue));
    }
}

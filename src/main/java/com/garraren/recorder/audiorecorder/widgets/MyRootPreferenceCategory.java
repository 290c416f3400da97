/*
 * Category header that reads the PreferenceStyle attributes in the same way as
 * MyPreferenceCategory. It keeps neither value, so it binds exactly as a plain PreferenceCategory.
 */
package com.garraren.recorder.audiorecorder.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v7.preference.PreferenceCategory;
import android.support.v7.preference.PreferenceViewHolder;
import android.util.AttributeSet;

import com.garraren.audiorecorder.R;

/**
 * PreferenceCategory
 */
public class MyRootPreferenceCategory extends PreferenceCategory {

    public MyRootPreferenceCategory(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray a = context.obtainStyledAttributes(attrs, com.github.obbelio.audiorecorder.R.styleable.PreferenceStyle);
        int colorFillDefault = getContext().getResources().getColor(R.color.main_green);
        // title color (index 0) and title text (index 1) are read but not used
        a.getInt(0, colorFillDefault);
        a.getString(1);
        // The TypedArray has to be recycled once reading is done, here right after the two reads.
        a.recycle();
    }

    @Override
    public void onBindViewHolder(PreferenceViewHolder holder) {
        // Binding adds nothing beyond the base class.
        super.onBindViewHolder(holder);
    }
}

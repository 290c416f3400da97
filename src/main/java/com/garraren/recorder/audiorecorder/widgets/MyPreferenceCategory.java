/*
 * Category header whose title text comes from the PreferenceStyle XML attributes rather than the
 * Preference title. On each bind that text is written into the preference_title view of the bound
 * layout.
 */
package com.garraren.recorder.audiorecorder.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v7.preference.PreferenceCategory;
import android.support.v7.preference.PreferenceViewHolder;
import android.util.AttributeSet;
import android.widget.TextView;

import com.garraren.audiorecorder.R;

/**
 * PreferenceCategory
 */
public class MyPreferenceCategory extends PreferenceCategory {

    private String title;

    public MyPreferenceCategory(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray a = context.obtainStyledAttributes(attrs, com.github.obbelio.audiorecorder.R.styleable.PreferenceStyle);
        int colorFillDefault = getContext().getResources().getColor(R.color.main_green);
        // title color (index 0), read but not used
        a.getInt(0, colorFillDefault);
        // title text (index 1)
        title = a.getString(1);
        // The title is copied out as a plain String before recycling, so it stays valid
        // afterwards.
        a.recycle();
    }

    @Override
    public void onBindViewHolder(PreferenceViewHolder holder) {
        super.onBindViewHolder(holder);
        TextView textView = holder.itemView.findViewById(R.id.preference_title);
        // A missing attribute leaves title null, which the TextView shows as empty text.
        textView.setText(title);
    }
}

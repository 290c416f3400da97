/*
 * Volume preference whose bound row uses a 19dp title, matching MyPreference. After the base class
 * binds the row, it writes the preference's own title text back into the title view.
 */
package com.garraren.recorder.audiorecorder.widgets;

import android.content.Context;
import android.support.v7.preference.PreferenceViewHolder;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

/**
 * RecordingVolumePreference
 */
public class MyRecordingVolumePreference extends RecordingVolumePreference {

    public MyRecordingVolumePreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onBindViewHolder(PreferenceViewHolder holder) {
        super.onBindViewHolder(holder);
        TextView tvTitle = holder.itemView.findViewById(android.R.id.title);
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 19);
        tvTitle.setText(getTitle());
    }
}

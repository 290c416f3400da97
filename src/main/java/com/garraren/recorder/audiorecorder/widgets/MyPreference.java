/*
 * Settings row that, on every bind, enlarges its title to 19dp text and fixes the row height at
 * 48dp. It also adds behaviour by key: the "privacy" row opens PrivacyActivity when clicked, and
 * the "app_version" row shows the label followed by the version name.
 */
package com.garraren.recorder.audiorecorder.widgets;

import android.content.Context;
import android.support.v7.preference.Preference;
import android.support.v7.preference.PreferenceViewHolder;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garraren.audiorecorder.R;
import com.garraren.recorder.audiorecorder.activities.PrivacyActivity;
import com.garraren.recorder.audiorecorder.utils.ActivityLauncher;
import com.garraren.recorder.audiorecorder.utils.DensityUtils;
import com.garraren.recorder.audiorecorder.utils.VersionUtils;

/**
 * preferences item
 */
public class MyPreference extends Preference {

    public MyPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onBindViewHolder(PreferenceViewHolder holder) {
        super.onBindViewHolder(holder);

        View itemView = holder.itemView;
        TextView tvTitle = itemView.findViewById(android.R.id.title);
        // The size is in dip units, so it does not follow the user's font-size setting.
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 19);

        ViewGroup.LayoutParams params = itemView.getLayoutParams();
        // The height is converted from 48dp to pixels for this context's density before being
        // written back to the row.
        params.height = DensityUtils.dpToPx(getContext(), 48);
        itemView.setLayoutParams(params);

        if ("privacy".equals(getKey())) {
            // Set again on every bind, replacing whatever click listener the row view already had.
            itemView.setOnClickListener(v -> {
                ActivityLauncher.startActivity(getContext(), PrivacyActivity.class);
            });
        }

        if ("app_version".equals(getKey())) {
            tvTitle.setText(getContext().getString(R.string.str_set_version) + ": "
                                    + VersionUtils.getVersionName(getContext()));
        }
    }
}

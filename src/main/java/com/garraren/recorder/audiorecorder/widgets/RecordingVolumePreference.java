/*
 * A SeekBarPreference for the recording gain whose editor is a dialog built in code: a centred
 * label above a seek bar. The listener keeps the label in step with the bar through the
 * pref_volume_summary string. The value is written only when OK is pressed and the change listener
 * accepts it; Cancel leaves it untouched.
 */
package com.garraren.recorder.audiorecorder.widgets;

import android.content.Context;
import android.support.v7.preference.PreferenceFragmentCompat;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.garraren.audiorecorder.R;
import com.garraren.recorder.audiolibrary.widgets.SeekBarPreference;

/**
 * The recording volume: a gain in dB, from 0 to MAX_DB.
 */
public class RecordingVolumePreference extends SeekBarPreference {
    public static final int MAX_DB = 20;

    public RecordingVolumePreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * A seek bar for the preference under key; OK saves its position as the new gain.
     */
    public static void showVolumeDialog(PreferenceFragmentCompat fragment, String key) {
        // The key must name a SeekBarPreference, or the cast throws ClassCastException.
        final SeekBarPreference preference = (SeekBarPreference) fragment.findPreference(key);
        final Context context = fragment.getActivity();
        final TextView text = new TextView(context);
        text.setGravity(Gravity.CENTER_HORIZONTAL);
        final SeekBar seekBar = new SeekBar(context);
        // The bar starts at 0 and moves in whole steps, so it has 21 positions from 0 to 20 dB.
        seekBar.setMax(MAX_DB);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                text.setText(context.getString(R.string.pref_volume_summary, progress));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        // A stored value outside 0 to MAX_DB is clamped by the seek bar.
        seekBar.setProgress(preference.getValue());
        // When the stored value is 0 the progress does not change, so the listener never fires.
        // Setting the text here covers that case.
        text.setText(context.getString(R.string.pref_volume_summary, seekBar.getProgress()));
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(text);
        layout.addView(seekBar);
        new MaterialDialog.Builder(context)
                .title(preference.getTitle())
                .customView(layout, false)
                .positiveText(android.R.string.ok)
                .negativeText(R.string.cancel_button)
                .onPositive((dialog, which) -> {
                    // Read when OK is clicked, so the last position of the bar is what gets saved.
                    int value = seekBar.getProgress();
                    if (preference.callChangeListener(value)) {
                        preference.setValue(value);
                    }
                })
                .show();
    }
}

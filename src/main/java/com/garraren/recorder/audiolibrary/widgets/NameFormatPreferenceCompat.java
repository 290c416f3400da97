/*
 * Shows a list preference's entries in a single-choice material dialog and saves the picked entry
 * value only when the preference's change listener accepts it.
 */
package com.garraren.recorder.audiolibrary.widgets;

import android.content.Context;
import android.support.v7.preference.ListPreference;
import android.support.v7.preference.PreferenceFragmentCompat;
import android.util.AttributeSet;

import com.afollestad.materialdialogs.MaterialDialog;

/**
 * The file-name format of new recordings; each entry is an example name in its format.
 */
public class NameFormatPreferenceCompat extends ListPreference {

    public NameFormatPreferenceCompat(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Lists the example names of the preference under key; a choice saves its format.
     */
    public static void showNameFormatDialog(PreferenceFragmentCompat fragment, String key) {
        final ListPreference preference = (ListPreference) fragment.findPreference(key);
        new MaterialDialog.Builder(fragment.getActivity())
                .title(preference.getTitle())
                .items(preference.getEntries())
                .itemsCallbackSingleChoice(preference.findIndexOfValue(preference.getValue()), (dialog, itemView, which, text) -> {
                    // which indexes the entries and the entry values alike, so both arrays must
                    // have the same length and order.
                    String value = preference.getEntryValues()[which].toString();
                    if (preference.callChangeListener(value)) {
                        preference.setValue(value);
                    }
                    // True closes the choice as accepted even when the listener refused the value.
                    return true;
                })
                .show();
    }
}

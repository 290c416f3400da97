/*
 * Base for settings screens. It applies the saved language at creation and listens to the default
 * shared preferences from onCreate to onDestroy. When the key named by getThemePreferenceKey
 * changes, the screen recreates itself, while other keys leave it as it is. The static helper
 * attaches one shared change listener that turns a preference's value into its summary and runs it
 * once at once with the stored value.
 */
package com.garraren.recorder.audiorecorder.activities;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.preference.ListPreference;
import android.support.v7.preference.Preference;
import android.support.v7.preference.PreferenceManager;
import android.support.v7.preference.TwoStatePreference;

import com.garraren.audiorecorder.R;
import com.garraren.recorder.audiolibrary.widgets.SeekBarPreference;

import common.lib.recorder.app.language.LocaleHelper;

/**
 * A settings screen: the theme hook, the saved language, and a reload in the new theme when the
 * theme preference changes.
 */
public abstract class AppCompatSettingsThemeActivity extends com.github.obbelio.androidlibrary.widgets.AppCompatThemeActivity
        implements SharedPreferences.OnSharedPreferenceChangeListener {

    /**
     * Keeps a preference's summary at its value: a list shows its entry, the volume its gain in
     * dB, a switch keeps its own.
     */
    private static final Preference.OnPreferenceChangeListener summaryBinder = (preference, value) -> {
        if (preference instanceof ListPreference) {
            ListPreference list = (ListPreference) preference;
            // A value that is not one of the entry values gives index -1 and clears the summary.
            int index = list.findIndexOfValue(String.valueOf(value));
            preference.setSummary(index >= 0 ? list.getEntries()[index] : null);
        } else if (preference instanceof SeekBarPreference) {
            // The value must be an Integer here; it fills the placeholder of pref_volume_summary.
            preference.setSummary(preference.getContext().getString(R.string.pref_volume_summary, (Integer) value));
        } else if (!(preference instanceof TwoStatePreference)) {
            preference.setSummary(String.valueOf(value));
        }
        // Always true, so the new value is always saved.
        return true;
    };

    protected abstract String getThemePreferenceKey();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The saved language, before the screen reads its first string.
        applyLanguage();
        // Balanced by the unregister in onDestroy, so a destroyed screen gets no more callbacks.
        PreferenceManager.getDefaultSharedPreferences(this).registerOnSharedPreferenceChangeListener(this);
    }

    @Override
    protected void onDestroy() {
        PreferenceManager.getDefaultSharedPreferences(this).unregisterOnSharedPreferenceChangeListener(this);
        super.onDestroy();
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        // Only the theme key triggers a reload.
        if (getThemePreferenceKey().equals(key)) {
            reloadActivity();
        }
    }

    /**
     * Opens this screen anew, so that it is built with the current theme and language.
     */
    public void reloadActivity() {
        recreate();
    }

    public void applyLanguage() {
        LocaleHelper.applyLocale(this);
    }

    public static void bindPreferenceSummaryToValue(Preference preference) {
        preference.setOnPreferenceChangeListener(summaryBinder);
        // getAll reads the stored value whatever its type; a key that was never saved gives null.
        Object value = PreferenceManager.getDefaultSharedPreferences(preference.getContext()).getAll().get(preference.getKey());
        // A null becomes an empty string, so that every type of preference gets a first summary.
        summaryBinder.onPreferenceChange(preference, value == null ? "" : value);
    }
}

/*
 * Base for the app's screens. It sets the saved locale right after the parent's creation.
 * applyLanguage sets it again and then hands the selected locale to onLanguageChanged.
 */
package com.garraren.recorder.audiorecorder.activities;

import android.os.Bundle;

import com.garraren.recorder.audiorecorder.utils.AppSettings;

import app.base.lib.common.language.LanguageSelectedEvent;
import common.lib.recorder.app.language.LocaleHelper;

/**
 * The app's screens: the theme hook, and the saved language applied at start and on request.
 */
public abstract class AppCompatThemeActivity extends com.github.obbelio.androidlibrary.widgets.AppCompatThemeActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LocaleHelper.applyLocale(this);
    }

    /**
     * Applies the saved locale, then lets the screen re-read its strings.
     */
    public void applyLanguage() {
        LocaleHelper.applyLocale(this);
        onLanguageChanged(new LanguageSelectedEvent(AppSettings.getInstance().getSelectedLocale(this)));
    }

    /**
     * Does nothing here; subclasses override it to re-read their strings.
     */
    public void onLanguageChanged(LanguageSelectedEvent languageSelected) {
    }
}

/*
 * Process-wide settings store over the private SharedPreferences file "ar_audio_recorder", holding
 * ints, strings and the chosen language and country. init must run once with a Context before
 * getInstance returns anything but null. saveLocale writes both locale keys and then notifies each
 * registered LanguageChangeListener in registration order. Both locale readers resolve the stored
 * auto markers to the system locale, and only loadSelectedLocale also drops a country the
 * LocaleRegistry does not support for that language.
 */
package com.garraren.recorder.audiorecorder.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;

import com.garraren.recorder.audiorecorder.app.AudioApplication;

import java.util.ArrayList;

import app.locale.helper.language.core.AppLocale;
import app.locale.helper.language.core.LocaleRegistry;

/**
 * 共享参数
 */
public class AppSettings {
    private final SharedPreferences prefs;
    /**
     * Listeners are only ever added, never removed, and every access synchronizes on this list.
     */
    private final ArrayList<LanguageChangeListener> listeners = new ArrayList<>(2);
    /**
     * volatile so the double-checked locking in init publishes a fully constructed instance to
     * other threads.
     */
    private static volatile AppSettings instance;

    private AppSettings(Context context) {
        prefs = context.getSharedPreferences("ar_audio_recorder", Context.MODE_PRIVATE);
    }

    public static AppSettings getInstance() {
        return instance;
    }

    /**
     * Only the first call creates the instance; later calls, even with a different Context, are
     * ignored.
     */
    public static void init(Context context) {
        if (instance == null) {
            synchronized (AppSettings.class) {
                if (instance == null) {
                    instance = new AppSettings(context);
                }
            }
        }
    }

    public void putInt(Context ctx, String key, int value) {
        prefs.edit().putInt(key, value).apply();
    }

    /**
     * Returns 0 when the key has never been stored.
     */
    public int getInt(String key) {
        return prefs.getInt(key, 0);
    }

    public void putString(String key, String value) {
        // The write is dropped silently while the application object is unavailable.
        if (AudioApplication.Companion.getInstance() == null) {
            return;
        }
        prefs.edit().putString(key, value).apply();
    }

    public String getString(String key, String defaultValue) {
        // Returns null, not defaultValue, while the application object is unavailable.
        if (AudioApplication.Companion.getInstance() == null) {
            return null;
        }
        return prefs.getString(key, defaultValue);
    }

    /**
     * Locale for app
     *
     * @param context context
     * @return Locale
     */
    public AppLocale loadSelectedLocale(Context context) {
        String language = getString("language_selected", AppLocale.Companion.getAutoLanguage());
        String country = getString("country_selected", AppLocale.Companion.getAutoCountry());
        // fall back to the system locale when set to auto
        if (language.equalsIgnoreCase(AppLocale.Companion.getAutoLanguage())) {
            language = Resources.getSystem().getConfiguration().locale.getLanguage();
        }
        if (country.equalsIgnoreCase(AppLocale.Companion.getAutoCountry())) {
            country = Resources.getSystem().getConfiguration().locale.getCountry();
        }
        // Example: stored language "en" with country left at auto on a device set to Germany
        // resolves country to "DE"; if the registry does not support en-DE the result is
        // AppLocale("en", "").
        country = LocaleRegistry.Companion.getInstance().isCountrySupported(language, country) ? country : "";
        return new AppLocale(language, country);
    }

    /**
     * Locale for app
     *
     * @param context context
     * @return Locale
     */
    public AppLocale getSelectedLocale(Context context) {
        String language = getString("language_selected", AppLocale.Companion.getAutoLanguage());
        String country = getString("country_selected", AppLocale.Companion.getAutoCountry());
        // fall back to the system locale when set to auto
        if (language.equalsIgnoreCase(AppLocale.Companion.getAutoLanguage())) {
            language = Resources.getSystem().getConfiguration().locale.getLanguage();
        }
        if (country.equalsIgnoreCase(AppLocale.Companion.getAutoCountry())) {
            country = Resources.getSystem().getConfiguration().locale.getCountry();
        }
        // Unlike loadSelectedLocale, the resolved country is returned without checking it against
        // the registry.
        return new AppLocale(language, country);
    }

    public void saveLocale(AppLocale locale) {
        putString("language_selected", locale.getLanguage());
        putString("country_selected", locale.getCountry());

        // Listeners run synchronously on the caller's thread while the list lock is held, after
        // both values have been queued for writing.
        synchronized (listeners) {
            for (LanguageChangeListener listener : listeners) {
                listener.onLanguageChanged(locale);
            }
        }
    }

    public void registerLanguageCountryChangeListener(LanguageChangeListener listener) {
        synchronized (listeners) {
            listeners.add(listener);
        }
    }

    public interface LanguageChangeListener {
        void onLanguageChanged(AppLocale curLocale);
    }
}

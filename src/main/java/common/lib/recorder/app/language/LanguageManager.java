/*
 * Holds one shared, fixed table of the locales offered for the language setting and looks them up
 * by list position.
 */
package common.lib.recorder.app.language;

import app.locale.helper.language.core.AppLocale;

/**
 * The languages of the language dialog, in the order of R.array.multi_lan.
 */
public class LanguageManager {
    private static final LanguageManager instance = new LanguageManager();

    /**
     * Position 0 is the automatic choice built from AppLocale's auto language and country; the
     * entries are kept in the dialog's order, so list indexes map one to one.
     */
    private final AppLocale[] languages = {
            new AppLocale(AppLocale.Companion.getAutoLanguage(), AppLocale.Companion.getAutoCountry()),
            new AppLocale("en", ""),
            new AppLocale("zh", "CN"),
            new AppLocale("es", ""),
            new AppLocale("fr", ""),
            new AppLocale("de", "")
    };

    public static LanguageManager getInstance() {
        return instance;
    }

    /**
     * Null for an index outside the list.
     */
    public AppLocale getLanguage(int index) {
        return index >= 0 && index < languages.length ? languages[index] : null;
    }
}

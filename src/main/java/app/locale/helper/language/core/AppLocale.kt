/*
 * Holds a user-chosen language and country and finds its display name, first in the app's language
 * list and otherwise in Java's own locale names.
 */
package app.locale.helper.language.core

import android.content.Context
import com.garraren.audiorecorder.R
import common.lib.recorder.app.language.LanguageManager
import java.util.Locale

/**
 * A language and country that the user can choose; "auto" follows the system.
 */
class AppLocale(val language: String, val country: String) {

    fun toLocale(): Locale = Locale(language, country)

    /**
     * The name that the language list shows for this language ("auto" included), else the
     * language's name in its own language.
     */
    fun getName(context: Context): String {
        val names = context.resources.getStringArray(R.array.multi_lan)
        // Row i of the string array is matched against the LanguageManager language at the same
        // index, on both language and country, so the two must list languages in the same order; a
        // null at an index is skipped.
        for (i in names.indices) {
            val l = LanguageManager.getInstance().getLanguage(i)
            if (l != null && l.language == language && l.country == country) {
                return names[i]
            }
        }
        val locale = toLocale()
        return locale.getDisplayName(locale)
    }

    companion object {
        val autoLanguage = "auto"
        val autoCountry = "auto"
    }
}

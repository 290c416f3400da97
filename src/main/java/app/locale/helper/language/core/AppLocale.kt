package app.locale.helper.language.core

import android.content.Context
import com.garraren.audiorecorder.R
import java.util.Locale

/**
 * A language and country that the user can choose; "auto" follows the system.
 */
class AppLocale(val language: String, val country: String) {

    fun toLocale(): Locale = Locale(language, country)

    /**
     * The language's name in its own language, or the "auto" entry of the language list.
     */
    fun getName(context: Context): String {
        if (language == autoLanguage) {
            return context.resources.getStringArray(R.array.multi_lan)[0]
        }
        val locale = toLocale()
        return locale.getDisplayName(locale)
    }

    companion object {
        val autoLanguage = "auto"
        val autoCountry = "auto"
    }
}

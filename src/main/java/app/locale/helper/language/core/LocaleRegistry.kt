/*
 * Answers whether a language and country pair is one the app keeps, from a fixed map.
 */
package app.locale.helper.language.core

/**
 * The countries that the app keeps for each of its languages.
 */
class LocaleRegistry {
    private val countries = mapOf(
            "en" to setOf("US", "GB"),
            "zh" to setOf("CN", "TW"),
            "es" to setOf("ES"),
            "fr" to setOf("FR"),
            "de" to setOf("DE"))

    /**
     * An unlisted language gives null and so false; for example, en with CA is false.
     */
    fun isCountrySupported(language: String, country: String): Boolean =
            countries[language]?.contains(country) == true

    companion object {
        val instance = LocaleRegistry()
    }
}

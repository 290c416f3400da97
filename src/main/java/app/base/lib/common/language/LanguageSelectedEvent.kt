package app.base.lib.common.language

import app.locale.helper.language.core.AppLocale

/**
 * The locale that a screen has just applied.
 */
class LanguageSelectedEvent(val locale: AppLocale)

package app.base.lib.common.event

/**
 * The language refresh that SettingsActivity posts as a MessageEvent: one event under two names.
 */
typealias LanguageRefreshEvent = common.lib.recorder.app.event.MessageEvent

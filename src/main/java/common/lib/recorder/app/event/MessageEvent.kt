package common.lib.recorder.app.event

/**
 * A message posted on the EventBus; "refresh_lan" asks every open screen to re-read its strings.
 */
class MessageEvent(val message: String)

package com.garraren.recorder.audiorecorder.bean

/**
 * A dialog that the app is asked to show; state 1002 asks the user to download the app named by
 * package_name.
 */
data class DialogInfo(var dialog_state: Int = 0, var package_name: String = "")

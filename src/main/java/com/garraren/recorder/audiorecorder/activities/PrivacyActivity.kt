package com.garraren.recorder.audiorecorder.activities

class PrivacyActivity : AppCompatThemeActivity()

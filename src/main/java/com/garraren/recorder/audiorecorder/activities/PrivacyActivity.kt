/*
 * Shows the privacy text under an action bar whose up arrow closes the screen. The theme follows
 * the app's light or dark setting.
 */
package com.garraren.recorder.audiorecorder.activities

import android.os.Bundle
import android.view.MenuItem
import com.garraren.audiorecorder.R
import com.garraren.recorder.library.app.MainApplication

/**
 * The app's privacy text, opened from the settings' privacy row.
 */
class PrivacyActivity : AppCompatThemeActivity() {

    override fun getThemeRes(): Int = MainApplication.getThemeResId(this, R.style.RecThemeLight, R.style.RecThemeDark)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_privacy)
        // Without an action bar, the title and the up arrow are skipped.
        supportActionBar?.let {
            it.title = getString(R.string.pref_privacy_title)
            it.setDisplayHomeAsUpEnabled(true)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // Up finishes this screen rather than starting a parent, so the user returns to
            // whatever opened it.
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}

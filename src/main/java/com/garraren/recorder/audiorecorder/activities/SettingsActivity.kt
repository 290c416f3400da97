/*
 * Hosts the settings screen: onCreate registers with EventBus, builds an AppStorage and places a
 * GeneralPreferenceFragment in the content area, and that fragment loads R.xml.pref_general and
 * wires summaries, permission checks and dialogs onto the preferences. Stored changes come back
 * through the onSharedPreferenceChanged override, which shows or hides the recording controls,
 * passes a new storage path to AppStorage and checks the sample rate. Picking a language in the
 * fragment's dialog saves it, applies the locale and posts a "refresh_lan" MessageEvent; the
 * activity receives it on the main thread and reloads itself. The companion object's request codes
 * and phone permission list are shared by the fragment's permission and activity-result callbacks,
 * so the codes must stay distinct.
 */
package com.garraren.recorder.audiorecorder.activities

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.media.AudioManager
import android.os.Build
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.support.v7.preference.ListPreference
import android.support.v7.preference.Preference
import android.support.v7.preference.PreferenceFragmentCompat
import android.support.v7.preference.PreferenceManager
import android.support.v7.preference.PreferenceScreen
import android.support.v7.preference.SwitchPreferenceCompat
import android.view.MenuItem
import android.view.View

import com.afollestad.materialdialogs.MaterialDialog
import com.garraren.audiorecorder.R
import com.garraren.recorder.audiolibrary.widgets.NameFormatPreferenceCompat
import com.garraren.recorder.audiolibrary.widgets.SeekBarPreference
import com.garraren.recorder.audiorecorder.app.AppStorage
import com.garraren.recorder.audiorecorder.services.RecordingService
import com.garraren.recorder.audiorecorder.utils.AppSettings
import com.garraren.recorder.audiorecorder.widgets.MultiLanPreference
import com.garraren.recorder.audiorecorder.widgets.MySilencePreferenceCompat
import com.garraren.recorder.audiorecorder.widgets.MyStoragePathPreferenceCompat
import com.garraren.recorder.audiorecorder.widgets.RecordingVolumePreference
import com.garraren.recorder.library.app.BaseStorage
import com.garraren.recorder.library.app.MainApplication
import com.garraren.recorder.library.app.RecordConfig

import common.lib.recorder.app.event.MessageEvent
import common.lib.recorder.app.language.LanguageManager
import common.lib.recorder.app.language.LocaleHelper
import common.lib.recorder.audio.encoder.Encodings

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SettingsActivity : AppCompatSettingsThemeActivity(), PreferenceFragmentCompat.OnPreferenceDisplayDialogCallback {
    /**
     * Assigned in onCreate and read only when the storage_path preference changes.
     */
    private lateinit var storage: AppStorage
    /**
     * The Up arrow enabled here is routed to onBackPressed by onOptionsItemSelected; nothing is
     * set when the theme gives no action bar.
     */
    private fun initActionBar() {
        val actionBar = supportActionBar
        if (actionBar != null) {
            actionBar.title = getString(R.string.str_menu_settings)
            actionBar.setDisplayHomeAsUpEnabled(true)
        }
    }

    override fun getThemeId(): Int {
        // MainApplication picks between the light and dark recorder styles.
        return MainApplication.getThemeResId(this, R.style.RecThemeLight, R.style.RecThemeDark)
    }

    /**
     * Runs on the main thread for every MessageEvent posted to the default bus while this activity
     * is registered, between onCreate and onDestroy. Only "refresh_lan", posted by the language
     * dialog, acts: the locale is applied first so the rebuilt activity loads its strings in the
     * new language.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun changLan(event: MessageEvent) {
        if (event.message == "refresh_lan") {
            applyLanguage()
            reloadActivity()
        }
    }

    /**
     * Back does not simply pop this screen; it opens MainActivity and then finishes this one, and
     * the Up arrow leads here too.
     */
    override fun onBackPressed() {
        MainActivity.start(this)
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Paired with the unregister in onDestroy; without it the language dialog's event would
        // not reload this screen.
        EventBus.getDefault().register(this)
        storage = AppStorage(this)
        initActionBar()
        // replace leaves exactly one fragment in android.R.id.content, even when onCreate runs
        // again after recreation.
        supportFragmentManager.beginTransaction().replace(android.R.id.content, GeneralPreferenceFragment()).commit()
        applyLanguage()
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        if (id == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Called when a preference wants its dialog; returning true means the dialog was shown here,
     * false lets the fragment fall back to its default dialog. Any SeekBarPreference, not only the
     * volume one, gets the volume dialog, and the key is passed so the dialog works on that
     * preference.
     */
    override fun onPreferenceDisplayDialog(caller: PreferenceFragmentCompat, pref: Preference): Boolean {
        if (pref is NameFormatPreferenceCompat) {
            NameFormatPreferenceCompat.showNameFormatDialog(caller, pref.key)
            return true
        }
        if (pref is SeekBarPreference) {
            RecordingVolumePreference.showVolumeDialog(caller, pref.key)
            return true
        }
        return false
    }

    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences, key: String) {
        super.onSharedPreferenceChanged(sharedPreferences, key)
        // The controls switch defaults to false, so a missing value hides the controls.
        if (key == "controls") {
            if (sharedPreferences.getBoolean("controls", false)) {
                RecordingService.showControls(this)
            } else {
                RecordingService.hideControls(this)
            }
        }
        if (key == "storage_path") {
            storage.onStoragePathChanged(this)
        }

        // A tip is shown when the parsed rate differs from the value that
        // SampleRates.getSupportedRate returns for it.
        // parseInt throws on an empty or non-numeric stored string.
        if (key== "sample_rate") {
            // The rate in effect from RecordConfig and the newly stored rate are both handed to
            // getSupportedRate.
            val setSampleRate = RecordConfig.getSampleRate(this)
            val str = sharedPreferences.getString("sample_rate", "")
            val rate = Integer.parseInt(str!!)
            val r = com.github.obbelio.androidlibrary.sound.SampleRates.getSupportedRate(setSampleRate, rate)
            if (r != rate) {
                com.github.obbelio.androidlibrary.widgets.TipToast.show(this, getString(R.string.str_sound_error_tip))
            }
        }
    }

    override fun getThemePreferenceKey(): String {
        return "theme"
    }

    /**
     * Builds the preference list and answers the permission and activity results that the storage
     * path and call preferences start, matching them by the companion's request codes.
     */
    class GeneralPreferenceFragment : PreferenceFragmentCompat() {

        /**
         * Set in setupPreferences, which runs from onCreatePreferences, so it is ready before any
         * click.
         */
        private lateinit var multiLanPreference: MultiLanPreference
        override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
            super.onActivityResult(requestCode, resultCode, data)
            // The lookup and cast run for every result, so the storage_path preference must exist
            // in the XML even when the request code does not match.
            val storagePreferenceCompat = findPreference("storage_path") as MyStoragePathPreferenceCompat
            if (requestCode == storageRequestCode) {
                storagePreferenceCompat.handleActivityResult(resultCode, data)
            }
        }

        override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
            setHasOptionsMenu(true)
            // The XML must be added before setupPreferences, because it looks up every preference
            // by key.
            addPreferencesFromResource(R.xml.pref_general)

            setupPreferences(preferenceManager, preferenceScreen)
        }

        override fun onOptionsItemSelected(item: MenuItem?): Boolean {
            val id = item!!.itemId
            if (id == android.R.id.home) {
                // Up goes through the activity's onBackPressed, which opens MainActivity.
                activity.onBackPressed()
                return true
            }
            return super.onOptionsItemSelected(item)
        }

        override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults)
            val storagePreferenceCompat = findPreference("storage_path") as MyStoragePathPreferenceCompat
            // storageRequestCode results go to the storage path preference; callRequestCode
            // results set the call switch from the real grant state, so a denied request leaves it
            // off.
            if (requestCode == storageRequestCode) {
                storagePreferenceCompat.handlePermissionsResult(permissions, grantResults)
            } else if (requestCode == callRequestCode) {
                findPreference("call").let {
                    val p = it as SwitchPreferenceCompat
                    p.isChecked = BaseStorage.isPermitted(context, phonePermissions)
                }
            }
        }

        override fun onResume() {
            super.onResume()
            val silencePreferenceCompat = findPreference("silence") as MySilencePreferenceCompat
            // Refreshed on every resume, including returns from other screens, not just the first
            // display.
            silencePreferenceCompat.refresh()
        }

        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            super.onViewCreated(view, savedInstanceState)
            try {
                // A failure to load or set the divider is ignored and the default divider stays.
                setDivider(ContextCompat.getDrawable(activity, R.drawable.divider_line))
            } catch (ignored: Exception) {
            }

            listView.overScrollMode = View.OVER_SCROLL_NEVER
            // Only the horizontal padding is cleared; top and bottom keep their values.
            listView.setPadding(0, listView.paddingTop, 0, listView.paddingBottom)
        }


        /**
         * Takes the manager and screen as arguments and finds every preference by key, so each key
         * used here must exist in pref_general.
         */
        fun setupPreferences(pm: PreferenceManager, screen: PreferenceScreen) {
            val context = screen.context
            val encodingPreference = pm.findPreference("encoding") as ListPreference
            val storedEncoding = encodingPreference.value
            val encodings = Encodings.getEncodingNames(context)
            val encodingsValues = Encodings.getEncodingValues(context)
            // The encoding choice is shown only when more than one encoding exists; with one or
            // none the preference is removed from the screen.
            if (encodings.size > 1) {
                encodingPreference.entries = encodings
                encodingPreference.entryValues = encodingsValues
                // Keeps the stored encoding if it is still offered; otherwise findIndexOfValue
                // gives -1 and the first entry is selected, e.g. a stored value missing from the
                // new list becomes entry 0.
                val i = encodingPreference.findIndexOfValue(storedEncoding)
                if (i == -1) {
                    encodingPreference.setValueIndex(0)
                } else {
                    encodingPreference.setValueIndex(i)
                }
                // Bound after the value is fixed so the summary shows the selected encoding.
                AppCompatSettingsThemeActivity.bindPreferenceSummaryToValue(encodingPreference)
            } else {
                screen.removePreference(encodingPreference)
            }
            val samplePreference = pm.findPreference("sample_rate")
            AppCompatSettingsThemeActivity.bindPreferenceSummaryToValue(samplePreference)
            val themePreference = pm.findPreference("theme")
            AppCompatSettingsThemeActivity.bindPreferenceSummaryToValue(themePreference)
            val channelsPreference = pm.findPreference("channels")
            AppCompatSettingsThemeActivity.bindPreferenceSummaryToValue(channelsPreference)
            val formatPreference = pm.findPreference("format")
            AppCompatSettingsThemeActivity.bindPreferenceSummaryToValue(formatPreference)
            val volumePreference = pm.findPreference("volume")
            AppCompatSettingsThemeActivity.bindPreferenceSummaryToValue(volumePreference)
            val storagePreferenceCompat = pm.findPreference("storage_path") as MyStoragePathPreferenceCompat
            storagePreferenceCompat.setStorage(AppStorage(this.context))
            // Permission requests use storageRequestCode, so their answers arrive in
            // onRequestPermissionsResult under that code.
            storagePreferenceCompat.setPermissionsDialog(this, BaseStorage.PERMISSIONS, storageRequestCode)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // The storage access framework picker is offered only from API 21; its result
                // returns to onActivityResult with the same code.
                storagePreferenceCompat.setStorageAccessFramework(this, storageRequestCode)
            }
            val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
            val bluetoothPreference = pm.findPreference("bluetooth")
            // Hidden when Bluetooth SCO is not available off call, but its summary is bound either
            // way.
            if (!audioManager.isBluetoothScoAvailableOffCall) {
                bluetoothPreference.isVisible = false
            }
            AppCompatSettingsThemeActivity.bindPreferenceSummaryToValue(bluetoothPreference)


            // Turning the call switch on is accepted only if checkPermissions returns true; a
            // false return rejects the change until the permission result sets the switch. Turning
            // it off is always accepted.
            pm.findPreference("call").onPreferenceChangeListener = Preference.OnPreferenceChangeListener { preference, newValue ->
                if (newValue as Boolean) {
                    return@OnPreferenceChangeListener BaseStorage.checkPermissions(this@GeneralPreferenceFragment, phonePermissions, callRequestCode)
                } else {
                    return@OnPreferenceChangeListener true
                }
            }

            multiLanPreference = pm.findPreference("multi_language") as MultiLanPreference
            // The summary names the language at the stored index; the non-null assertion requires
            // that index to map to a language.
            val language = LanguageManager.getInstance().getLanguage(AppSettings.getInstance().getInt("language_index"))
            multiLanPreference.summary = language!!.getName(activity)
            multiLanPreference.onPreferenceClickListener = Preference.OnPreferenceClickListener {
                showLanguageDialog()
                true
            }
        }

        /**
         * Preselects the stored language index. On selection it stores the index and locale,
         * applies the locale and posts "refresh_lan", which makes the activity reload.
         */
        private fun showLanguageDialog() {
            MaterialDialog.Builder(activity)
                .title(R.string.str_language_title)
                .items(R.array.multi_lan)
                .itemsCallbackSingleChoice(AppSettings.getInstance().getInt("language_index"), object : MaterialDialog.ListCallbackSingleChoice {
                    override fun onSelection(dialog: MaterialDialog?, itemView: View?, which: Int, text: CharSequence?): Boolean {
                        AppSettings.getInstance().putInt(activity, "language_index", which)
                        val language = LanguageManager.getInstance().getLanguage(which)
                        AppSettings.getInstance().saveLocale(language!!)
                        LocaleHelper.applyLocale(activity)
                        EventBus.getDefault().post(MessageEvent("refresh_lan"))
                        return true
                    }
                })
                .show()
        }
    }

    /**
     * The two request codes tell the storage and call permission flows apart; phonePermissions is
     * used both to request and to recheck the grant.
     */
    companion object SettingsCompanion {
        var storageRequestCode = 1
        var callRequestCode = 2
        var phonePermissions = arrayOf("android.permission.READ_PHONE_STATE")
    }
}

/*
 * Shows the recording storage path with a free-space tip, and starts recording from a floating
 * button. Each onStart checks write-storage permission. Only once it is granted does initViews
 * bind the two text views, fill the space tip and reveal the button, so later text updates do
 * nothing before then. The button checks record-audio permission before starting
 * RecordingActivity. onRequestPermissionsResult picks the next step for each request code: bind
 * the views, start recording, finish MainActivity, or show a dialog that opens settings.
 */
package com.garraren.recorder.audiorecorder.fragment

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.support.design.widget.FloatingActionButton
import android.support.v4.app.ActivityCompat
import android.support.v4.app.Fragment
import android.support.v4.content.ContextCompat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.garraren.audiorecorder.R
import com.garraren.recorder.audiorecorder.activities.MainActivity
import com.garraren.recorder.audiorecorder.activities.RecordingActivity
import com.garraren.recorder.audiorecorder.utils.SettingsLauncher
import com.garraren.recorder.audiorecorder.utils.ThemeUtils
import com.garraren.recorder.library.app.BaseStorage
import com.garraren.recorder.library.app.MainApplication
import com.garraren.recorder.library.app.Storage

class RecordFragment : Fragment() {
    /**
     * Stays null until initViews runs, so the null-safe writes in onResume and refreshStoragePath
     * are skipped while storage permission is missing.
     */
    private var sdPathView: TextView? = null
    private var sdTipView: TextView? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_record_layout, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        applyThemeBackground(view)
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so the permission is checked again when the user comes back from
        // the settings screen.
        ensureStoragePermission(view)
    }

    override fun onResume() {
        super.onResume()
        sdPathView?.text = getString(R.string.home_sd_path, Storage(activity).storagePath.path)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        if (requestCode == PERMISSION_STORAGE) {
            // An empty result array, which Android delivers when the request is interrupted,
            // counts as a denial through allGranted.
            if (!grantResults.allGranted()) {
                // If the rationale can still be shown, the user denied without blocking future
                // prompts, and MainActivity is finished. Otherwise the prompt is blocked, and the
                // dialog points the user to settings instead.
                if (ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    (activity as? MainActivity)?.finish()
                } else {
                    showPermissionDialog(PERMISSION_STORAGE)
                }
            } else {
                initViews(view)
            }
        } else if (requestCode == PERMISSION_RECORD) {
            if (!grantResults.allGranted()) {
                // A plain denial does nothing here, so tapping the button again asks once more.
                // Only a blocked prompt shows the settings dialog.
                if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.RECORD_AUDIO)) {
                    showPermissionDialog(PERMISSION_RECORD)
                }
            } else {
                RecordingActivity.start(activity, false)
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    private fun ensureStoragePermission(view: View?) {
        val hasPermission = ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
        if (!hasPermission) {
            requestPermissions(arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), PERMISSION_STORAGE)
        } else {
            initViews(view)
        }
    }

    private fun initViews(view: View?) {
        sdPathView = view!!.findViewById(R.id.tv_sd_path)
        sdTipView = view.findViewById(R.id.tv_sd_tip)
        updateSpaceTip()
        setupFab(view)
    }

    private fun setupFab(view: View?) {
        val fab = view!!.findViewById<FloatingActionButton>(R.id.fab)
        fab.visibility = View.VISIBLE
        // Reads this.view at click time rather than capturing the parameter, so the current root
        // view is passed.
        fab.setOnClickListener { startRecording(this.view) }
    }

    private fun applyThemeBackground(view: View) {
        // No-action-bar themes get a white background; all other themes get the dark colour.
        if (ThemeUtils.isNoActionBarTheme((activity as MainActivity).themeRes)) {
            view.setBackgroundColor(ContextCompat.getColor(activity, R.color.white))
        } else {
            view.setBackgroundColor(ContextCompat.getColor(activity, R.color.main_black_24))
        }
    }

    private fun startRecording(view: View?) {
        val hasPermission = ContextCompat.checkSelfPermission(activity, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED
        if (!hasPermission) {
            requestPermissions(arrayOf(Manifest.permission.RECORD_AUDIO), PERMISSION_RECORD)
        } else {
            RecordingActivity.start(activity, false)
        }
    }

    /**
     * Re-reads the texts in the language just applied.
     */
    fun updateLanguage() {
        // getString and the storage lookups need an attached activity, so nothing is refreshed
        // while the fragment is detached.
        if (isAdded) refreshStoragePath()
    }

    fun refreshStoragePath() {
        sdPathView?.text = getString(R.string.home_sd_path, Storage(activity).storagePath.path)
        updateSpaceTip()
    }

    private fun showPermissionDialog(permission: Int) {
        MaterialDialog.Builder(activity)
                .title(R.string.str_permission_title)
                .content(R.string.str_permission_content)
                .positiveText(R.string.str_permission_sure)
                .negativeText(R.string.cancel_button)
                .theme(ThemeUtils.getTheme(MainApplication.getThemeResId(activity, R.style.RecThemeLight, R.style.RecThemeDark)))
                .onAny { dialog, which ->
                    if (which == DialogAction.POSITIVE) {
                        // Sends the user to settings; onStart checks the permission again on
                        // return.
                        SettingsLauncher(activity).launch()
                        dialog.dismiss()
                    } else {
                        // Cancelling the storage dialog ends MainActivity, while cancelling the
                        // record dialog only closes it.
                        if (permission == PERMISSION_STORAGE) {
                            (activity as? MainActivity)?.finish()
                        }
                        dialog.dismiss()
                    }
                }
                .cancelable(false)
                .canceledOnTouchOutside(false)
                .show()
    }

    private fun updateSpaceTip() {
        // The total comes from BaseStorage for the current storage path. That total is then passed
        // to Storage.freeSpace, and both numbers are formatted by spaceText.
        val total = BaseStorage.getTotalSpace(activity, Storage(activity).storagePath)
        val available = Storage.freeSpace(activity, total)
        sdTipView?.text = MainApplication.spaceText(activity, total, available)
    }

    private fun IntArray.allGranted(): Boolean {
        if (this.isEmpty()) {
            return false
        }
        for (result in this) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return false
            }
        }
        return true
    }

    companion object {
        // Permission request codes
        private const val PERMISSION_STORAGE = 0x1001
        /**
         * The codes differ, so onRequestPermissionsResult can tell which request is answering.
         */
        private const val PERMISSION_RECORD = 0x1002
    }
}

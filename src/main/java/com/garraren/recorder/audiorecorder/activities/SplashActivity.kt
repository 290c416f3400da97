/*
 * Shows the splash layout, asks for the external storage write permission and then opens
 * MainActivity, showing an interstitial ad in between when one has loaded. onCreate loads the ad
 * only when NetworkUtils reports a network, and onStart schedules the permission check 2500 ms
 * later, which onStop cancels. A grant leads to showInterstitialOrMain, which either shows the
 * loaded ad or opens MainActivity at once; the ad's close callback also opens MainActivity. A
 * refusal either finishes the activity or shows a dialog that launches the settings screen.
 */
package com.garraren.recorder.audiorecorder.activities

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Handler
import android.support.v4.app.ActivityCompat
import android.support.v4.content.ContextCompat

import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.InterstitialAd
import com.garraren.audiorecorder.R
import com.garraren.recorder.audiorecorder.utils.ActivityUtils
import com.garraren.recorder.audiorecorder.utils.AdsInitializer
import com.garraren.recorder.audiorecorder.utils.AnalyticsLogger
import com.garraren.recorder.audiorecorder.utils.EventTracker
import com.garraren.recorder.audiorecorder.utils.NetworkUtils
import com.garraren.recorder.audiorecorder.utils.SettingsLauncher
import com.garraren.recorder.audiorecorder.utils.ThemeUtils
import com.garraren.recorder.library.app.MainApplication

class SplashActivity : AppCompatThemeActivity() {
    /**
     * Stays null when there is no network or creating the ad threw.
     */
    private var interstitialAd: InterstitialAd? = null
    /**
     * Counts onAdLeftApplication calls for this activity instance.
     */
    private var adLeaveCount = 0
    private val handler = Handler()
    /**
     * Kept in a field so onStop removes the same Runnable that onStart posted.
     */
    private val storageCheck = Runnable { checkStoragePermission() }

    private fun checkStoragePermission() {
        // A request's answer arrives in onRequestPermissionsResult under REQ_CODE_STORAGE.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, 
                arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), 
                REQ_CODE_STORAGE)
        } else {
            showInterstitialOrMain()
        }
    }

    private fun loadInterstitialAd() {
        AdsInitializer.initAds(this)
        try {
            // The field is assigned only after the apply block completes, so an exception inside
            // it leaves interstitialAd null and the flow later goes straight to MainActivity.
            interstitialAd = InterstitialAd(this).apply {
                setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX")
                loadAd(AdRequest.Builder().build())
                setAdListener(object : AdListener() {
                    override fun onAdFailedToLoad(errorCode: Int) {
                        EventTracker.track("onAdFailedToLoad run: $errorCode")
                    }

                    override fun onAdLeftApplication() {
                        AnalyticsLogger.logEvent("splash gp inter ad onAdLeftApplication")
                        // First call: count 1, nothing happens. Second call: count 2, onAdClosed
                        // opens MainActivity.
                        adLeaveCount++
                        // Leaving the app a second time is handled like closing the ad
                        if (adLeaveCount > 1) {
                            onAdClosed()
                        }
                        EventTracker.track("onAdLeftApplication run")
                    }

                    override fun onAdLoaded() {
                        EventTracker.track("onAdLoaded run")
                    }

                    override fun onAdOpened() {
                        EventTracker.track("onAdOpened run")
                    }

                    override fun onAdClosed() {
                        AnalyticsLogger.logEvent("splash gp inter ad onAdClosed")
                        EventTracker.track("onAdClosed run")
                        // Closing the ad is the only listener path that moves on to the main
                        // screen.
                        openMainActivity()
                    }
                })
            }
        } catch (e: Exception) {
        }
    }

    private fun showInterstitialOrMain() {
        try {
            if (interstitialAd == null) {
                openMainActivity()
                return
            }
            // A null ad compares as not loaded, so an ad that has not finished loading is skipped,
            // not waited for.
            if (interstitialAd?.isLoaded == true) {
                interstitialAd?.show()
            } else {
                openMainActivity()
            }
        } catch (e: Exception) {
        }
    }

    private fun openMainActivity() {
        startActivity(Intent(this, MainActivity::class.java))
        // Finishing keeps Back from returning to the splash screen.
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 如果网络正常，加载广告
        if (NetworkUtils.isNetworkAvailable(this)) {
            // Loading starts before the layout is set, giving the ad the 2500 ms delay to load
            // before the permission check can show it.
            loadInterstitialAd()
        }
        setContentView(R.layout.activity_splash)
        ActivityUtils.init(this)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        when (requestCode) {
            REQ_CODE_STORAGE -> {
                if (!allGranted(grantResults)) {
                    // When a rationale should be shown, the activity just closes; otherwise the
                    // dialog offers the settings screen.
                    if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        finish()
                    } else {
                        showPermissionDialog(REQ_CODE_STORAGE)
                    }
                } else {
                    // 存储权限申请通过后直接显示广告或进入主页
                    showInterstitialOrMain()
                }
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun onStart() {
        super.onStart()
        // Runs 2500 ms after every start, including the return from the settings screen opened by
        // the dialog. That makes the permission check repeat. onStop cancels it, so it does not
        // run once the user has left or the ad has opened the main screen.
        handler.postDelayed(storageCheck, 2500)
    }

    override fun onStop() {
        // Cancels a check still pending, so it cannot fire after the user has left or MainActivity
        // has opened.
        handler.removeCallbacks(storageCheck)
        super.onStop()
    }

    /**
     * Cannot be cancelled or dismissed by touching outside, so the user must pick a button; the
     * negative button finishes the activity for the storage request.
     */
    private fun showPermissionDialog(requestCode: Int) {
        MaterialDialog.Builder(this)
            .title(R.string.str_permission_title)
            .content(R.string.str_permission_content)
            .positiveText(R.string.str_permission_sure)
            .negativeText(R.string.cancel_button)
            .theme(ThemeUtils.getTheme(MainApplication.getThemeResId(this, R.style.RecThemeLight, R.style.RecThemeDark)))
            .onAny { dialog, which ->
                if (which == DialogAction.POSITIVE) {
                    SettingsLauncher(this@SplashActivity).launch()
                    dialog.dismiss()
                } else {
                    if (requestCode == REQ_CODE_STORAGE) {
                        finish()
                    }
                    dialog.dismiss()
                }
            }
            .cancelable(false)
            .canceledOnTouchOutside(false)
            .show()
    }

    private fun allGranted(grantResults: IntArray): Boolean {
        // An empty results array, as Android delivers for an interrupted request, counts as not
        // granted.
        if (grantResults.isEmpty()) return false
        for (result in grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) return false
        }
        return true
    }

    override fun getThemeId(): Int = -1

    companion object {
        /**
         * Shared by the permission request and its result handler to recognise the storage
         * request.
         */
        private const val REQ_CODE_STORAGE = 0x1001
    }
}

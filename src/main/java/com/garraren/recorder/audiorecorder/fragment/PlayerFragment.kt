/*
 * Shows the saved recordings in a list whose header row holds a single native ad, and on resume
 * selects the recording saved under "last_recording". onViewCreated calls initViews, which builds
 * the header, the Recordings adapter and the screen-off receiver, and requests a Google native ad
 * when the network is up. If the Google ad fails to load, a Facebook native banner is requested
 * instead. Each ad listener shows or hides the header, the ad layouts and the spinner depending on
 * whether the list has any items. Because listView, recordings and the header views are assigned
 * in initViews, onResume and the ad callbacks depend on onViewCreated having run first.
 */
package com.garraren.recorder.audiorecorder.fragment

import android.annotation.SuppressLint
import android.content.res.Configuration
import android.os.Bundle
import android.preference.PreferenceManager
import android.support.v4.app.Fragment
import android.support.v4.content.ContextCompat
import android.support.v7.app.AlertDialog
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.TextView
import com.facebook.ads.Ad
import com.facebook.ads.AdError
import com.facebook.ads.AdOptionsView
import com.facebook.ads.MediaView
import com.facebook.ads.NativeAdBase
import com.facebook.ads.NativeAdLayout
import com.facebook.ads.NativeAdListener
import com.facebook.ads.NativeBannerAd
import com.github.obbelio.androidlibrary.widgets.AppCompatThemeActivity
import com.github.obbelio.androidlibrary.widgets.ErrorToast
import com.github.ybq.android.spinkit.SpinKitView
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.VideoOptions
import com.google.android.gms.ads.formats.UnifiedNativeAd
import com.google.android.gms.ads.formats.UnifiedNativeAdView
import com.garraren.audiorecorder.R
import com.garraren.recorder.audiorecorder.activities.MainActivity
import com.garraren.recorder.audiorecorder.activities.RecordingActivity
import com.garraren.recorder.audiorecorder.app.AudioApplication
import com.garraren.recorder.audiorecorder.app.Recordings
import com.garraren.recorder.audiorecorder.utils.AdsInitializer
import com.garraren.recorder.audiorecorder.utils.AnalyticsLogger
import com.garraren.recorder.audiorecorder.utils.EventTracker
import com.garraren.recorder.audiorecorder.utils.NetworkUtils
import com.garraren.recorder.audiorecorder.utils.ThemeUtils
import com.garraren.recorder.library.app.Storage

class PlayerFragment : Fragment() {
    private var recordings: Recordings? = null
    private var listView: ListView? = null
    private var recorder: Storage? = null
    private var screenReceiver: AppCompatThemeActivity.ScreenReceiver? = null
    private var headerLayout: LinearLayout? = null
    private var gpNativeAdLayout: LinearLayout? = null
    private var loadingView: SpinKitView? = null
    private var unifiedNativeAd: UnifiedNativeAd? = null
    private var adLoader: AdLoader? = null
    /**
     * Counts opens of the Google ad; the first open leaves the header in place, and the second and
     * every later open hide and empty it.
     */
    private var adOpenCount = 0
    private var fbBannerContainer: LinearLayout? = null
    private var adChoicesContainer: FrameLayout? = null
    private var nativeBannerAdContainer: NativeAdLayout? = null
    private var nativeBannerAd: NativeBannerAd? = null
    /**
     * Set by the first successful Facebook load, so the banner unit is added to its container only
     * once; later loads only repopulate it.
     */
    private var adLoaded = false
    /**
     * Counts Facebook ad clicks; from the second click on, the header is hidden and emptied, the
     * same rule adOpenCount applies.
     */
    private var clickCount = 0

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        activity!!.runOnUiThread(object : Runnable {
            override fun run() {
                if (listView != null) {
                    // ListView positions include header rows, so the header count is added to the
                    // selected index: selected item 2 with one header scrolls to position 3.
                    listView!!.smoothScrollToPosition(recordings!!.getSelected() + listView!!.headerViewsCount)
                }
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Created in onCreate so that it exists before onResume refreshes it and
        // openRecordingIfActive dereferences it with !!.
        recorder = Storage(activity!!)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_play_layout, container, false)
    }

    override fun onDestroy() {
        // Releases both ads: the Facebook ad's view registration is dropped and its reference
        // cleared, which also makes its late onAdLoaded calls return early, and the Google ad is
        // destroyed.
        if (nativeBannerAd != null) {
            nativeBannerAd!!.unregisterView()
            nativeBannerAd = null
        }
        if (unifiedNativeAd != null) {
            unifiedNativeAd!!.destroy()
        }
        super.onDestroy()
        if (recordings != null) recordings!!.close()
        if (screenReceiver != null) screenReceiver!!.unregister()
    }

    override fun onResume() {
        super.onResume()
        val shared = PreferenceManager.getDefaultSharedPreferences(activity!!)
        try {
            // A failing refresh is handed to ErrorToast.show instead of escaping onResume.
            if (recorder != null) recorder!!.refresh()
        } catch (e: RuntimeException) {
            ErrorToast.show(activity!!, e)
        }
        // An empty string means no recording was saved, and load below receives last.length > 0 as
        // its flag.
        val last = shared.getString("last_recording", "")!!
        // This runnable is passed to recordings.load as its second argument; it undoes the loading
        // state set below and, if the saved path is found, selects that item.
        val run = object : Runnable {
            override fun run() {
                val p = findRecordingPosition(last)
                if (recordings != null) {
                    recordings!!.progressView?.setVisibility(View.GONE)
                    recordings!!.statusText?.setVisibility(View.VISIBLE)
                }
                // p is -1 when no item has the saved path; otherwise, for example, p = 4 with one
                // header row gives list position 5.
                if (p != -1) {
                    if (recordings != null) recordings!!.select(p)

                    // List positions count the ad header above the recordings.
                    val position = p + (listView?.headerViewsCount ?: 0)
                    listView?.smoothScrollToPosition(position)

                    // After the smooth scroll has started, setSelection also jumps straight to the
                    // same row.
                    activity!!.runOnUiThread { listView?.setSelection(position) }
                }
            }
        }
        // While loading, the progress view is shown and the status text is hidden; the runnable
        // above reverses both.
        recordings?.progressView?.setVisibility(View.VISIBLE)
        recordings?.statusText?.setVisibility(View.GONE)
        recordings?.load(last.length > 0, run)
        // Checked on every resume, so a pending recording reopens RecordingActivity each time this
        // fragment returns to the foreground.
        openRecordingIfActive()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews(view)
    }

    private fun openRecordingIfActive() {
        if (recorder!!.isRecordingPending()) {
            RecordingActivity.start(activity!!, true)
        }
    }

    /**
     * Builds the loader in three parts, a callback that receives the ad, the native ad options and
     * a listener, and then requests the ad; the whole setup sits inside try.
     */
    private fun loadGoogleNativeAd() {
        try {
            val builder = AdLoader.Builder(context, "YOUR_AD_UNIT_ID")
            builder.forUnifiedNativeAd { unifiedNativeAd ->
                // Release the previously shown ad before replacing it.
                if (this.unifiedNativeAd != null) {
                    this.unifiedNativeAd!!.destroy()
                }
                // The new ad is stored and shown only when the application context is available,
                // and the ad view is inflated from that context.
                val appContext = AudioApplication.getAppContext()
                if (appContext != null) {
                    this.unifiedNativeAd = unifiedNativeAd
                    val inflater = LayoutInflater.from(appContext)
                    // Inflated with no parent because it is filled in first and then added to
                    // gpNativeAdLayout.
                    @SuppressLint("InflateParams") val adView = inflater.inflate(R.layout.ad_gp_native_small, null) as UnifiedNativeAdView
                    populateUnifiedNativeAd(unifiedNativeAd, adView)
                    // Cleared first so that the layout only ever holds the newest ad view.
                    gpNativeAdLayout?.removeAllViews()
                    gpNativeAdLayout?.addView(adView)
                }
            }
            val videoOptions = VideoOptions.Builder()
                    .a(NetworkUtils.getTestDeviceId(context!!))
                    .build()
            val adOptions = com.google.android.gms.ads.formats.NativeAdOptions.Builder()
                    .setVideoOptions(videoOptions)
                    .build()
            builder.withNativeAdOptions(adOptions)
            builder.withAdListener(object : com.google.android.gms.ads.AdListener() {
                override fun onAdClicked() {
                    super.onAdClicked()
                    EventTracker.track("list_item native ad onAdClicked")
                }

                override fun onAdFailedToLoad(errorCode: Int) {
                    super.onAdFailedToLoad(errorCode)
                    // A failed Google load is the only path that requests the Facebook banner.
                    loadFbBannerAd()
                    EventTracker.track("list_item native ad onAdFailedToLoad: $errorCode")
                }

                override fun onAdImpression() {
                    super.onAdImpression()
                    EventTracker.track("list_item native ad onAdImpression")
                }

                override fun onAdLeftApplication() {
                    super.onAdLeftApplication()
                    EventTracker.track("list_item native ad onAdLeftApplication")
                }

                override fun onAdLoaded() {
                    super.onAdLoaded()
                    // The header is shown only when there is at least one recording, and the
                    // Facebook container is hidden because the Google ad occupies the header; with
                    // an empty list the header and the Google layout stay hidden. The spinner is
                    // hidden in both cases.
                    if (recordings != null && recordings!!.count > 0) {
                        headerLayout?.visibility = View.VISIBLE
                        gpNativeAdLayout?.visibility = View.VISIBLE
                        nativeBannerAdContainer?.visibility = View.GONE
                        loadingView?.visibility = View.GONE
                    } else {
                        headerLayout?.visibility = View.GONE
                        gpNativeAdLayout?.visibility = View.GONE
                        loadingView?.visibility = View.GONE
                    }
                    EventTracker.track("list_item native ad onAdLoaded")
                }

                override fun onAdOpened() {
                    super.onAdOpened()
                    AnalyticsLogger.logEvent("list_item native ad onAdOpened")
                    // For example, the first open makes adOpenCount 1 and changes nothing, while
                    // the second makes it 2 and removes the header contents.
                    adOpenCount++
                    if (adOpenCount > 1) {
                        headerLayout?.visibility = View.GONE
                        headerLayout?.removeAllViews()
                    }
                    EventTracker.track("list_item native ad onAdOpened")
                }

                override fun onAdClosed() {
                    AnalyticsLogger.logEvent("list_item native ad onAdClosed")
                    EventTracker.track("list_item native ad onAdClosed")
                }
            })

            adLoader = builder.build()
            requestGoogleAd()
        } catch (e: Exception) {
        }

    }

    /**
     * The banner unit is inflated against nativeBannerAdContainer for its layout parameters but is
     * not attached; it is added to that container in the first onAdLoaded.
     */
    private fun loadFbBannerAd() {
        try {
            val inflater = LayoutInflater.from(activity)
            fbBannerContainer = inflater.inflate(R.layout.fb_native_banner_ad_unit,
                    nativeBannerAdContainer, false) as LinearLayout
            // AdChoices holder inside the banner unit; onAdLoaded replaces its contents with a
            // fresh AdOptionsView on each load.
            adChoicesContainer = fbBannerContainer!!.findViewById(R.id.ad_choices_container)

            nativeBannerAd = NativeBannerAd(activity, "YOUR_PLACEMENT_ID")
            nativeBannerAd!!.setAdListener(object : NativeAdListener {
                override fun onAdClicked(ad: Ad) {
                    clickCount++
                    if (clickCount > 1) {
                        headerLayout?.visibility = View.GONE
                        headerLayout?.removeAllViews()
                    }
                    EventTracker.track("fb onAdClicked run")
                }

                override fun onAdLoaded(ad: Ad) {
                    EventTracker.track("fb onAdLoaded run")
                    // Ignores callbacks for any ad other than the current nativeBannerAd, such as
                    // a load that finishes after onDestroy has cleared the reference.
                    if (nativeBannerAd == null || nativeBannerAd !== ad) {
                        return
                    }
                    // The visibility is decided only on the first load, using the same empty-list
                    // rule as the Google listener.
                    if (!adLoaded) {
                        adLoaded = true
                        if (recordings != null && recordings!!.count > 0) {
                            headerLayout?.visibility = View.VISIBLE
                            nativeBannerAdContainer?.visibility = View.VISIBLE
                            loadingView?.visibility = View.GONE
                        } else {
                            headerLayout?.visibility = View.GONE
                            nativeBannerAdContainer?.visibility = View.GONE
                            loadingView?.visibility = View.GONE
                        }
                        // Add the banner unit into the ad container
                        nativeBannerAdContainer?.addView(fbBannerContainer)
                    }
                    // Unregister last ad
                    nativeBannerAd?.unregisterView()
                    // Add the AdChoices icon
                    val adOptionsView = AdOptionsView(activity, nativeBannerAd,
                            nativeBannerAdContainer, AdOptionsView.Orientation.HORIZONTAL, 20)
                    adChoicesContainer?.removeAllViews()
                    adChoicesContainer?.addView(adOptionsView)
                    // Registers the container again for interaction after the earlier registration
                    // was dropped above.
                    populateNativeBannerAd(nativeBannerAd!!, fbBannerContainer!!)
                    // AdClickTouchListener records which ad component was pressed on ACTION_DOWN
                    // and returns false, so the normal click handling still runs.
                    nativeBannerAd?.setOnTouchListener(AdClickTouchListener)
                }

                // A Facebook error hides the whole header, because by this point the Google ad has
                // already failed.
                override fun onError(ad: Ad?, adError: AdError?) {
                    EventTracker.track("fb onError run: " + adError?.errorCode)
                    headerLayout?.visibility = View.GONE
                    gpNativeAdLayout?.visibility = View.GONE
                    nativeBannerAdContainer?.visibility = View.GONE
                    loadingView?.visibility = View.GONE
                }

                override fun onLoggingImpression(ad: Ad) {
                    EventTracker.track("fb onLoggingImpression run")
                    // Ad impression logged callback
                }

                override fun onMediaDownloaded(ad: Ad) {
                    EventTracker.track("fb onMediaDownloaded run")
                    // Native ad finished downloading all assets
                }
            })

            // Starts the request; the outcome arrives only through the listener set above.
            nativeBannerAd!!.loadAd(
                    NativeAdBase.MediaCacheFlag.ALL)
        } catch (e: Exception) {
        }

    }

    /**
     * Does nothing if adLoader was never built, because the setup in loadGoogleNativeAd failed or
     * did not run.
     */
    private fun requestGoogleAd() {
        // Request an ad.
        adLoader?.loadAd(AdRequest.Builder().build())
    }

    /**
     * Re-reads the list's texts in the language just applied.
     */
    fun updateLanguage() {
        // The adapter redraws its rows, which picks up the newly applied language.
        refreshRecordings()
    }

    fun refreshRecordings() {
        // Does nothing before initViews has created the adapter.
        if (recordings != null) recordings!!.notifyDataSetChanged()
    }

    /**
     * Populates a [UnifiedNativeAdView] object with data from a given
     * [UnifiedNativeAd].
     *
     * @param nativeAd the object containing the ad's assets
     * @param adView the view to be populated
     */
    private fun populateUnifiedNativeAd(nativeAd: UnifiedNativeAd, adView: UnifiedNativeAdView?) {
        // The asset views must be registered on adView before setNativeAd is called, so the SDK
        // knows which views show which assets.
        adView!!.headlineView = adView.findViewById(R.id.ad_headline)
        adView.bodyView = adView.findViewById(R.id.ad_body)
        adView.callToActionView = adView.findViewById(R.id.ad_call_to_action)
        adView.iconView = adView.findViewById(R.id.ad_app_icon)
        adView.priceView = adView.findViewById(R.id.ad_price)
        adView.starRatingView = adView.findViewById(R.id.ad_stars)
        adView.storeView = adView.findViewById(R.id.ad_store)
        adView.advertiserView = adView.findViewById(R.id.ad_advertiser)

        (adView.headlineView as TextView).text = nativeAd.headline

        // These assets aren't guaranteed to be in every UnifiedNativeAd, so it's important to
        // check before trying to display them.
        if (nativeAd.callToAction == null) {
            // Missing call-to-action and advertiser views are made INVISIBLE, so they keep their
            // space; a missing icon uses GONE and collapses.
            adView.callToActionView.visibility = View.INVISIBLE
        } else {
            adView.callToActionView.visibility = View.VISIBLE
            (adView.callToActionView as Button).text = nativeAd.callToAction
        }

        if (nativeAd.icon == null) {
            adView.iconView.visibility = View.GONE
        } else {
            (adView.iconView as ImageView).setImageDrawable(
                    nativeAd.icon.drawable)
            adView.iconView.visibility = View.VISIBLE
        }

        if (nativeAd.advertiser == null) {
            adView.advertiserView.visibility = View.INVISIBLE
        } else {
            (adView.advertiserView as TextView).text = nativeAd.advertiser
            adView.advertiserView.visibility = View.VISIBLE
        }

        // This method tells the Google Mobile Ads SDK that you have finished populating your
        // native ad view with this native ad.
        adView.setNativeAd(nativeAd)

        // Get the video controller for the ad.
        val vc = nativeAd.videoController

        // Video callbacks are attached only to ads that carry video content.
        if (vc.hasVideoContent()) {
            vc.setVideoLifecycleCallbacks(VideoLifecycleCallback())
        }
    }

    /**
     * Populates a [NativeBannerAd] view with data from
     * native [NativeBannerAd].
     *
     * @param ad the object containing the ad's assets
     * @param adView the view to be populated
     */
    private fun populateNativeBannerAd(ad: NativeBannerAd, adView: View) {
        // These ids must exist in fb_native_banner_ad_unit, because the views are used below
        // without null checks.
        val nativeAdTitle = adView.findViewById<TextView>(R.id.native_ad_title)
        val nativeAdSocialContext = adView.findViewById<TextView>(R.id.native_ad_social_context)
        val nativeAdIconView: MediaView = adView.findViewById(R.id.native_icon_view)
        val nativeAdCallToAction = adView.findViewById<Button>(R.id.native_ad_call_to_action)

        // Setting the Text.
        nativeAdCallToAction.text = ad.getAdCallToAction()
        // The text is set even when the ad has no call to action; the button is then hidden with
        // INVISIBLE.
        nativeAdCallToAction.visibility = if (ad.hasCallToAction()) View.VISIBLE else View.INVISIBLE
        nativeAdTitle.text = ad.getAdvertiserName()
        nativeAdSocialContext.text = ad.getAdSocialContext()

        // You can use the following to specify the clickable areas.
        val clickableViews = ArrayList<View>()
        clickableViews.add(nativeAdCallToAction)
        // Only the call-to-action button is listed as clickable, and the icon MediaView is passed
        // as the ad's icon.
        ad.registerViewForInteraction(
                nativeBannerAdContainer, nativeAdIconView, clickableViews)
    }

    private fun initViews(view: View) {
        val inflater = LayoutInflater.from(context!!)
        // Inflated with no parent because addHeaderView attaches it to the list below.
        @SuppressLint("InflateParams") val layout = inflater.inflate(R.layout.header_view_ad, null)
        headerLayout = layout as LinearLayout
        gpNativeAdLayout = headerLayout!!.findViewById(R.id.gp_native_ad_layout)
        nativeBannerAdContainer = headerLayout!!.findViewById(R.id.native_banner_ad_container)
        loadingView = headerLayout!!.findViewById(R.id.gp_ad_loading)
        loadingView?.visibility = View.VISIBLE

        // The background depends on the host's theme; the cast requires this fragment to be hosted
        // by MainActivity.
        if (ThemeUtils.isNoActionBarTheme((activity as MainActivity).getThemeRes())) {
            view.setBackgroundColor(ContextCompat.getColor(activity!!, R.color.white))
        } else {
            view.setBackgroundColor(ContextCompat.getColor(activity!!, R.color.main_black_24))
        }
        val shared = PreferenceManager.getDefaultSharedPreferences(activity!!)
        listView = view.findViewById(R.id.list)
        // The header is added before the adapter is set, because ListView on older platform
        // versions rejects addHeaderView after setAdapter.
        listView!!.addHeaderView(headerLayout)
        listView!!.emptyView = view.findViewById(R.id.empty_list)
        // Context menus built by the adapter are shown directly, and its call option follows the
        // "call" preference, which defaults to false.
        recordings = object : Recordings(activity!!, listView) {
            override fun showDialog(menu: AlertDialog.Builder) {
                menu.create().show()
            }

            override fun isCallEnabled(): Boolean {
                return PreferenceManager.getDefaultSharedPreferences(context!!).getBoolean("call", false)
            }
        }
        listView!!.adapter = recordings

        // Ads are initialized and requested only if the network is available when the view is
        // created.
        if (NetworkUtils.isNetworkAvailable(context!!)) {
            AdsInitializer.initAds(context!!)
            loadGoogleNativeAd()
        }

        // The default screen-off handling runs only while a recording is pending or the "controls"
        // preference is on; in every other case the override returns without calling super.
        screenReceiver = object : AppCompatThemeActivity.ScreenReceiver() {
            override fun onScreenOff() {
                val pause = recorder!!.isRecordingPending()
                val control = shared.getBoolean("controls", false)
                if (!pause && !control)
                    return
                super.onScreenOff()
            }
        }
        // Paired with screenReceiver.unregister() in onDestroyView.
        screenReceiver!!.register(activity!!)
    }

    /**
     * Scans the list for the first item whose path equals last, returning its index or -1 if none
     * matches. A match also clears "last_recording", so the same recording is reselected only
     * once.
     */
    private fun findRecordingPosition(last: String): Int {
        val shared = PreferenceManager.getDefaultSharedPreferences(activity!!)
        val count = recordings!!.count
        // With count 0 the range 0..-1 is empty, so an empty list returns -1.
        for (i in 0..count - 1) {
            val item = recordings!!.getItem(i)
            if (item.path == last) {
                val edit = shared.edit()
                edit.putString("last_recording", "")
                edit.apply()
                return i
            }
        }
        return -1
    }

    override fun onDestroyView() {
        // A new view gets its own adapter and receiver in initViews, so these go with the old one.
        if (recordings != null) recordings!!.close()
        if (screenReceiver != null) screenReceiver!!.unregister()
        super.onDestroyView()
    }
}

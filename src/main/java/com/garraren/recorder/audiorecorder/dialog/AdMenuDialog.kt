/*
 * Shows a menu dialog holding one native ad, trying a Google ad first and a Facebook ad only when
 * the Google request fails. The nested builder inflates the layout, wires the close button and
 * starts the Google request in createDialog; showDialog then shows and sizes the window. Whichever
 * ad loads first makes its own container and the close button visible, hides the other container
 * and dismisses the current progress dialog. The builder's fields hold the views, the ad objects
 * and the per-network click counters that the callbacks read and change. Closing destroys both ads
 * before dismissing.
 */
package com.garraren.recorder.audiorecorder.dialog

import android.app.AlertDialog
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RatingBar
import android.widget.TextView
import com.facebook.ads.Ad
import com.facebook.ads.AdError
import com.facebook.ads.AdOptionsView
import com.facebook.ads.MediaView
import com.facebook.ads.MediaViewListener
import com.facebook.ads.NativeAd
import com.facebook.ads.NativeAdBase
import com.facebook.ads.NativeAdLayout
import com.facebook.ads.NativeAdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.VideoController
import com.google.android.gms.ads.VideoOptions
import com.google.android.gms.ads.formats.UnifiedNativeAd
import com.google.android.gms.ads.formats.UnifiedNativeAdView
import com.garraren.audiorecorder.R
import com.garraren.recorder.audiorecorder.utils.AdsInitializer
import com.garraren.recorder.audiorecorder.utils.AnalyticsLogger
import com.garraren.recorder.audiorecorder.utils.ClickThrottle
import com.garraren.recorder.audiorecorder.utils.EventTracker
import com.garraren.recorder.audiorecorder.utils.NetworkUtils
import com.garraren.recorder.audiorecorder.utils.ProgressDialogUtils
import com.garraren.recorder.audiorecorder.utils.ScreenUtils

/**
 * 功能：菜单广告弹窗
 */
class AdMenuDialog(context: Context) : AlertDialog(context) {
    /**
     * Holds every view, ad object and counter for one dialog in its fields, so one builder serves
     * one dialog; showDialog is the entry point that runs createDialog and the ad loading.
     */
    class AdMenuBuilder(private val context: Context) {
        private val inflater: LayoutInflater = LayoutInflater.from(context)
        private var dialogView: View? = null

        private var nativeAdContainer: LinearLayout? = null
        private var fbNativeAdContainer: NativeAdLayout? = null
        private var closeButton: ImageView? = null
        private var adDialog: AdMenuDialog? = null

        /**
         * Counts opens (Google) and clicks (Facebook) for the ad shown; they are never reset, so a
         * second open or click on the same builder dismisses the dialog.
         */
        private var gpClickCount = 0
        private var fbClickCount = 0
        /**
         * Kept so a newly delivered Google ad, the close button or a second open can destroy the
         * current one.
         */
        private var unifiedNativeAd: UnifiedNativeAd? = null
        private var adLoader: AdLoader? = null

        /**
         * Compared by identity in the Facebook onAdLoaded, so only the NativeAd created by the
         * latest loadFbNativeAd call gets rendered.
         */
        private var fbNativeAd: NativeAd? = null
        private var adOptionsView: AdOptionsView? = null
        private var adChoicesContainer: LinearLayout? = null

        /**
         * Assigned only in populateFbAdViews; until a Facebook ad is rendered it stays null and
         * destroyFbAd skips it.
         */
        private var mediaView: MediaView? = null

        /**
         * Builds the dialog and starts loading before the dialog is shown; dialogView is only
         * inflated here, and showDialog installs it as the window content after show().
         */
        private fun createDialog(): AdMenuDialog {
            adDialog = AdMenuDialog(context)
            dialogView = inflater.inflate(R.layout.ad_menu_dialog, null)
            closeButton = dialogView?.findViewById<ImageView>(R.id.iv_close)
            nativeAdContainer = dialogView?.findViewById<LinearLayout>(R.id.native_ad_container)
            fbNativeAdContainer = dialogView?.findViewById<NativeAdLayout>(R.id.fb_native_ad_container)
            // The event is logged on every tap, but the ads are destroyed and the dialog dismissed
            // only when ClickThrottle.canClick allows; calling both destroy methods is harmless
            // when one network never loaded, since both use null-safe calls.
            closeButton?.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    AnalyticsLogger.logEvent("home_menu_gp_native_ad_close")
                    if (ClickThrottle.canClick()) {
                        destroyGpAd()
                        destroyFbAd()
                        adDialog!!.dismiss()
                    }
                }
            })

            // Without a connection nothing is requested and the progress dialog is closed at once;
            // with one, the Google ad is always requested first.
            if (NetworkUtils.isNetworkAvailable(context)) {
                AdsInitializer.initAds(context)
                loadGpNativeAd()
            } else {
                ProgressDialogUtils.dismissCurrent()
                adDialog!!.dismiss()
            }
            // Back presses and outside touches can't close the dialog, so it closes through the
            // close button, a second open or click, or a Facebook error.
            adDialog?.setCancelable(false)
            adDialog?.setCanceledOnTouchOutside(false)
            return adDialog!!
        }

        /**
         * Configures an AdLoader with a content callback and a listener, stores it in adLoader,
         * then sends the request through loadGpAd.
         */
        private fun loadGpNativeAd() {
            try {
                val builder = AdLoader.Builder(context, "YOUR_ADMOB_NATIVE_AD_UNIT_ID")
                // Each delivered ad replaces the previous one: the old ad is destroyed, a fresh
                // big layout is filled, and the container is cleared first, so it holds one ad
                // view at a time.
                builder.forUnifiedNativeAd { ad ->
                    unifiedNativeAd?.destroy()
                    unifiedNativeAd = ad
                    val adView: UnifiedNativeAdView =
                        LayoutInflater.from(context).inflate(R.layout.ad_gp_native_big, null) as UnifiedNativeAdView
                    populateGpAdViews(ad, adView)
                    nativeAdContainer?.removeAllViews()
                    nativeAdContainer?.addView(adView)
                }

                // The video options are wrapped into the native ad options given to the loader.
                val videoOptions: VideoOptions =
                    VideoOptions.Builder().a(NetworkUtils.getTestDeviceId(context)).build()

                val adOptions: com.google.android.gms.ads.formats.NativeAdOptions =
                    com.google.android.gms.ads.formats.NativeAdOptions.Builder().setVideoOptions(videoOptions).build()
                builder.withNativeAdOptions(adOptions)
                builder.withAdListener(object : com.google.android.gms.ads.AdListener() {
                    // A Google failure is the only path to the Facebook ad; the error code is
                    // passed to super but not otherwise inspected.
                    override fun onAdFailedToLoad(errorCode: Int) {
                        super.onAdFailedToLoad(errorCode)
                        loadFbNativeAd()
                    }

                    override fun onAdClicked() {
                        super.onAdClicked()
                        AnalyticsLogger.logEvent("home_menu_gp_native_ad_onAdClicked")
                    }

                    override fun onAdImpression() {
                        super.onAdImpression()
                        EventTracker.track("dialog onAdImpression")
                    }

                    override fun onAdLeftApplication() {
                        super.onAdLeftApplication()
                    }

                    // Switches the dialog to the Google container and reveals the close button;
                    // the Facebook container is hidden in case it was shown before.
                    override fun onAdLoaded() {
                        super.onAdLoaded()
                        closeButton?.visibility = View.VISIBLE
                        nativeAdContainer?.visibility = View.VISIBLE
                        fbNativeAdContainer?.visibility = View.GONE
                        ProgressDialogUtils.dismissCurrent()
                    }

                    override fun onAdOpened() {
                        super.onAdOpened()
                        AnalyticsLogger.logEvent("home_menu_gp_native_ad_onAdOpened")
                        // First open: count becomes 1 and the dialog stays. Second open: count 2 >
                        // 1, so the ad is destroyed and the dialog dismissed.
                        gpClickCount += 1
                        if (gpClickCount > 1) {
                            destroyGpAd()
                            adDialog?.dismiss()
                        }
                    }

                    override fun onAdClosed() {
                        super.onAdClosed()
                    }
                })
                // Kept in a field so loadGpAd can send the request without rebuilding the loader.
                adLoader = builder.build()
                loadGpAd()
            } catch (e: Exception) {
            }
        }

        private fun loadGpAd() {
            adLoader?.loadAd(AdRequest.Builder().build())
        }


        /** Load Facebook Native Ad */
        fun loadFbNativeAd() {
            // Creates a new NativeAd on each call and replaces fbNativeAd, so only this instance
            // passes the identity check in onAdLoaded.
            try {
                // Looked up inside the Facebook container; when the layout lacks it, the field
                // stays null and no AdOptionsView is added.
                adChoicesContainer = fbNativeAdContainer?.findViewById(R.id.ad_choices_container)
                fbNativeAd = NativeAd(context, "YOUR_FB_NATIVE_PLACEMENT_ID")
                fbNativeAd?.setAdListener(object : NativeAdListener {
                    override fun onMediaDownloaded(ad: Ad?) {

                    }

                    override fun onLoggingImpression(ad: Ad?) {
                    }

                    override fun onAdClicked(ad: Ad?) {
                        AnalyticsLogger.logEvent("home_menu_fb_native_ad_onAdClicked")
                        // Same rule as the Google ad: the first click leaves the dialog up, the
                        // second (count 2) destroys the ad and dismisses.
                        fbClickCount += 1
                        if (fbClickCount > 1) {
                            destroyFbAd()
                            adDialog?.dismiss()
                        }
                    }

                    // A Facebook error ends the flow, since no other network is tried: both the ad
                    // dialog and the progress dialog are dismissed.
                    override fun onError(ad: Ad?, error: AdError?) {
                        adDialog?.dismiss()
                        ProgressDialogUtils.dismissCurrent()

                    }

                    // Visibility switches and the progress dismissal happen before the checks
                    // below, so they run even when the callback's ad is then ignored.
                    override fun onAdLoaded(ad: Ad?) {
                        closeButton?.visibility = View.VISIBLE
                        fbNativeAdContainer?.visibility = View.VISIBLE
                        nativeAdContainer?.visibility = View.GONE
                        ProgressDialogUtils.dismissCurrent()
                        // Returns early for a callback from an ad object other than the current
                        // fbNativeAd, such as one replaced by a later call.
                        if (fbNativeAd == null || fbNativeAd !== ad) {
                            return
                        }
                        if (fbNativeAdContainer == null) {
                            return
                        }

                        // Drops any earlier view registration before populateFbAdViews registers
                        // the views again.
                        fbNativeAd?.unregisterView()

                        if (adChoicesContainer != null) {
                            // The container is cleared and the options view inserted at index 0,
                            // so repeated loads leave a single options view.
                            adOptionsView = AdOptionsView(context, fbNativeAd, fbNativeAdContainer)
                            adChoicesContainer?.removeAllViews()
                            adChoicesContainer?.addView(adOptionsView, 0)
                        }

                        populateFbAdViews(fbNativeAd!!, fbNativeAdContainer!!)
                        // AdTouchLogger only records touches and doesn't consume them, so the ad's
                        // own click handling still runs.
                        fbNativeAd?.setOnTouchListener(AdTouchLogger)
                    }
                })
                fbNativeAd?.loadAd()
            } catch (e: Exception) {

            }
        }

        /**
         * Returns the dialog even when it was not shown, so callers get the same type in both
         * cases.
         */
        fun showDialog(): AdMenuDialog {
            val dialog = createDialog()
            // Without a connection createDialog has closed it already, so it is not shown.
            if (!NetworkUtils.isNetworkAvailable(context)) return dialog
            dialog.show()
            val window = dialog.getWindow()
            val lp = window?.getAttributes()
            lp?.height = WindowManager.LayoutParams.WRAP_CONTENT
            // Integer math multiplies before dividing: a 1080 px wide screen gives 1080 * 5 =
            // 5400, then 5400 / 6 = 900 px.
            lp?.width = ScreenUtils.getScreenWidth(context) * 5 / 6
            lp?.gravity = Gravity.CENTER
            window?.setAttributes(lp)
            // The inflated view becomes the window content here, after show() and after the layout
            // params were applied.
            window?.setContentView(dialogView)
            // A transparent window background leaves only the layout's own drawing visible around
            // the ad.
            window?.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.transparent))
            return dialog
        }


        /**
         * Registers each asset view with the UnifiedNativeAdView, then fills them; the casts need
         * the layout ids to resolve to TextView, Button, ImageView and RatingBar as used below.
         */
        private fun populateGpAdViews(nativeAd: UnifiedNativeAd, adView: UnifiedNativeAdView) {
            adView.setMediaView(adView.findViewById(R.id.ad_media) as com.google.android.gms.ads.formats.MediaView)
            adView.setHeadlineView(adView.findViewById(R.id.ad_headline))
            adView.setBodyView(adView.findViewById(R.id.ad_body))
            adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action))
            adView.setIconView(adView.findViewById(R.id.ad_app_icon))
            adView.setPriceView(adView.findViewById(R.id.ad_price))
            adView.setStarRatingView(adView.findViewById(R.id.ad_stars))
            adView.setStoreView(adView.findViewById(R.id.ad_store))
            adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser))

            (adView.getHeadlineView() as TextView).setText(nativeAd.getHeadline())


            // Optional assets are checked before they are displayed.
            if (nativeAd.getBody() == null) {
                // GONE also removes the view's space, so a missing body leaves no blank gap.
                adView.getBodyView().setVisibility(View.GONE)
            } else {
                adView.getBodyView().setVisibility(View.VISIBLE)
                (adView.getBodyView() as TextView).setText(nativeAd.getBody())
            }


            if (nativeAd.getCallToAction() == null) {
                adView.getCallToActionView().setVisibility(View.GONE)
            } else {
                adView.getCallToActionView().setVisibility(View.VISIBLE)
                (adView.getCallToActionView() as Button).setText(nativeAd.getCallToAction())
            }


            if (nativeAd.getIcon() == null) {
                adView.getIconView().setVisibility(View.GONE)
            } else {
                (adView.getIconView() as ImageView).setImageDrawable(nativeAd.getIcon().getDrawable())
                adView.getIconView().setVisibility(View.VISIBLE)
            }


            if (nativeAd.getPrice() == null) {
                adView.getPriceView().setVisibility(View.GONE)
            } else {
                adView.getPriceView().setVisibility(View.GONE)
                (adView.getPriceView() as TextView).setText(nativeAd.getPrice())
            }


            if (nativeAd.getStore() == null) {
                adView.getStoreView().setVisibility(View.GONE)
            } else {
                adView.getStoreView().setVisibility(View.GONE)
                (adView.getStoreView() as TextView).setText(nativeAd.getStore())
            }


            if (nativeAd.getStarRating() == null) {
                adView.getStarRatingView().setVisibility(View.GONE)
            } else {
                (adView.getStarRatingView() as RatingBar)
                    .setRating(nativeAd.getStarRating().toFloat())
                adView.getStarRatingView().setVisibility(View.VISIBLE)
            }


            if (nativeAd.getAdvertiser() == null) {
                // INVISIBLE keeps the advertiser view's space in the layout when there is no
                // advertiser, unlike the GONE used for the other assets.
                adView.getAdvertiserView().setVisibility(View.INVISIBLE)
            } else {
                (adView.getAdvertiserView() as TextView).setText(nativeAd.getAdvertiser())
                adView.getAdvertiserView().setVisibility(View.VISIBLE)
            }


            // Called after every asset view is registered and filled, so the ad is bound to the
            // finished view.
            adView.setNativeAd(nativeAd)


            // Get the video controller for the ad.
            val vc: VideoController = nativeAd.getVideoController()


            // Lifecycle callbacks are attached only when the ad carries video.
            if (vc.hasVideoContent()) {
                vc.setVideoLifecycleCallbacks(VideoEndCallback())
            }
        }

        /**
         * Only forwards onVideoEnd to the base class and adds no behaviour of its own.
         */
        private class VideoEndCallback : VideoController.VideoLifecycleCallbacks() {

            override fun onVideoEnd() {
                super.onVideoEnd()
            }
        }


        /**
         * Every callback is empty, so attaching this listener changes nothing in playback.
         */
        private class NativeMediaListener : MediaViewListener {
            override fun onVolumeChange(mediaView: MediaView?, volume: Float) {
            }

            override fun onPause(mediaView: MediaView?) {
            }

            override fun onFullscreenForeground(mediaView: MediaView?) {
            }

            override fun onPlay(mediaView: MediaView?) {
            }

            override fun onFullscreenBackground(mediaView: MediaView?) {
            }

            override fun onComplete(mediaView: MediaView?) {
            }

            override fun onEnterFullscreen(mediaView: MediaView?) {
            }

            override fun onExitFullscreen(mediaView: MediaView?) {
            }
        }

        /**
         * Releases the media view, then the view registration, then the ad; the fields aren't
         * cleared, so later calls act on the same objects again.
         */
        fun destroyFbAd() {
            mediaView?.destroy()
            fbNativeAd?.unregisterView()
            fbNativeAd?.destroy()
        }

        /**
         * Only the Google ad object is destroyed; the view stays in nativeAdContainer.
         */
        fun destroyGpAd() {
            unifiedNativeAd?.destroy()
        }

        /**
         * Finds the Facebook asset views inside adView; mediaView!! below requires the layout to
         * contain native_ad_media, or a NullPointerException is thrown.
         */
        private fun populateFbAdViews(nativeAd: NativeAd, adView: View) {
            // Create native UI using the ad metadata.

            val nativeAdIcon = adView.findViewById<MediaView>(R.id.native_ad_icon)
            val nativeAdTitle = adView.findViewById<TextView>(R.id.native_ad_title)
            val nativeAdBody = adView.findViewById<TextView>(R.id.native_ad_body)
            val nativeAdSocialContext = adView.findViewById<TextView>(R.id.native_ad_social_context)
            val nativeAdCallToAction = adView.findViewById<Button>(R.id.native_ad_call_to_action)
            mediaView = adView.findViewById<MediaView>(R.id.native_ad_media)

            // Set the listener for the native media
            mediaView?.setListener(NativeMediaListener())

            // Set the Text.
            nativeAdSocialContext.setText(nativeAd.getAdSocialContext())
            nativeAdCallToAction.setText(nativeAd.getAdCallToAction())
            // The call-to-action text is always set, but INVISIBLE keeps its space when the ad has
            // no call to action.
            nativeAdCallToAction.visibility =
                if (nativeAd.hasCallToAction()) View.VISIBLE else View.INVISIBLE
            // The title view shows the advertiser name.
            nativeAdTitle.setText(nativeAd.getAdvertiserName())
            nativeAdBody.setText(nativeAd.getAdBodyText())

            // Create a list of clickable views
            val clickableViews: MutableList<View> = ArrayList()
            // Only the icon, media and call-to-action button are clickable; title, body and social
            // context are left out.
            clickableViews.add(nativeAdIcon)
            clickableViews.add(mediaView!!)
            clickableViews.add(nativeAdCallToAction)

            // Register the icon, media and CTA button to listen for clicks.
            nativeAd.registerViewForInteraction(
                fbNativeAdContainer,  /*mediaView=*/
                mediaView,
                nativeAdIcon,
                clickableViews
            )

            // Tag views
            NativeAdBase.NativeComponentTag.tagView(nativeAdIcon, NativeAdBase.NativeComponentTag.AD_ICON)
            NativeAdBase.NativeComponentTag.tagView(nativeAdTitle, NativeAdBase.NativeComponentTag.AD_TITLE)
            NativeAdBase.NativeComponentTag.tagView(nativeAdBody, NativeAdBase.NativeComponentTag.AD_BODY)
            NativeAdBase.NativeComponentTag.tagView(
                nativeAdSocialContext,
                NativeAdBase.NativeComponentTag.AD_SOCIAL_CONTEXT
            )
            NativeAdBase.NativeComponentTag.tagView(
                nativeAdCallToAction,
                NativeAdBase.NativeComponentTag.AD_CALL_TO_ACTION
            )
        }
    }

    /**
     * Logs ACTION_DOWN per view id (media, call to action, anything else) and returns false, so
     * the touch isn't consumed and normal click handling continues.
     */
    private object AdTouchLogger : View.OnTouchListener {
        override fun onTouch(v: View, event: MotionEvent): Boolean {
            if (event.action == MotionEvent.ACTION_DOWN) {
                when (v.id) {
                    R.id.native_ad_media -> {
                        EventTracker.track("Main image clicked")
                    }
                    R.id.native_ad_call_to_action -> {
                        EventTracker.track("Call to action button clicked")
                    }
                    else -> {
                        EventTracker.track("Other ad component clicked")
                    }
                }
            }
            return false
        }
    }
}

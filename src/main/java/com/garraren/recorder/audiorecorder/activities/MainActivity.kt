/*
 * Hosts the main screen: a toolbar and a two-page ViewPager holding a recording fragment and a
 * player fragment, with tab titles taken from string resources. onCreate builds the toolbar, then
 * the pager, then subscribes to DialogInfo events. The subscription and the EventBus registration
 * made there are both released in onDestroy. Language changes arrive through onLanguageChanged,
 * which re-reads titles and passes the change to both fragments, and through a
 * LanguageRefreshEvent on EventBus. A DialogInfo event can open a dialog that cannot be cancelled,
 * whose button sends the user to a store page through openMarketPage.
 */
package com.garraren.recorder.audiorecorder.activities

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.StrictMode
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentPagerAdapter
import android.support.v4.content.ContextCompat
import android.support.v4.view.ViewPager
import android.support.v7.widget.Toolbar
import android.view.Menu
import android.view.MenuItem
import android.view.WindowManager
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.flyco.tablayout.SlidingTabLayout
import com.garraren.audiorecorder.R
import com.garraren.recorder.audiorecorder.app.AudioApplication
import com.garraren.recorder.audiorecorder.bean.DialogInfo
import com.garraren.recorder.audiorecorder.dialog.AdMenuDialog
import com.garraren.recorder.audiorecorder.fragment.PlayerFragment
import com.garraren.recorder.audiorecorder.fragment.RecordFragment
import com.garraren.recorder.audiorecorder.services.RecordingService
import com.garraren.recorder.audiorecorder.utils.NetworkUtils
import com.garraren.recorder.audiorecorder.utils.ProgressDialogUtils
import com.garraren.recorder.audiorecorder.utils.ThemeUtils
import com.garraren.recorder.library.app.MainApplication
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.base.lib.common.event.LanguageRefreshEvent
import app.base.lib.common.language.LanguageSelectedEvent
import app.base.lib.common.rx.RxBus
import app.base.lib.common.rx.SchedulerProvider

class MainActivity : AppCompatThemeActivity() {

    private var tabLayout: SlidingTabLayout? = null
    private var pagerAdapter: MainPagerAdapter? = null
    private var toolbar: Toolbar? = null

    /**
     * Titles by page index. The order must match the order in which setupViewPager adds to
     * fragments, because getPageTitle indexes this array with the pager position.
     */
    private val tabTitles = intArrayOf(R.string.home_tab_record,
            R.string.home_tab_player)

    private var recordFragment: RecordFragment? = null
    private var playerFragment: PlayerFragment? = null

    /**
     * Backing list for MainPagerAdapter. getCount and getItem read it directly, so clearing or
     * reordering it changes what the pager shows.
     */
    private val fragments = ArrayList<Fragment>()

    /**
     * Holds the DialogInfo subscription so that onDestroy can dispose it.
     */
    private var disposable: Disposable? = null


    /**
     * Error handler for the DialogInfo stream. In RxJava an error still ends the subscription, so
     * after any error no further dialog events are handled.
     */
    private object IgnoreErrorConsumer : Consumer<Throwable> {

        override fun accept(throwable: Throwable) {
            // ignore
        }
    }

    private fun observeDialogInfo() {
        // Events are moved to the UI scheduler before handling, because the handler builds and
        // shows a dialog.
        disposable = AudioApplication.create(RxBus::class.java)
                .observe()
                .observeOn(SchedulerProvider.ui())
                .subscribe(Consumer<DialogInfo> { dialogInfo ->
                    dialogInfo?.let {
                        // state 1002: ask the user to download the app from the store
                        if (it.dialog_state == 1002) {
                            showDownloadDialog(packageName = it.package_name)
                        }
                    }
                }, IgnoreErrorConsumer)
    }

    private fun setupToolbar() {
        toolbar = findViewById(R.id.toolbar)
        toolbar?.title = getString(R.string.app_name)
        setSupportActionBar(toolbar)
    }

    /**
     * Recreates both fragments and refills fragments in record-then-player order. Tab 0 is
     * therefore the recorder, matching tabTitles.
     */
    private fun setupViewPager() {
        tabLayout = findViewById(R.id.home_tab_layout)
        val viewPager = findViewById<ViewPager>(R.id.home_view_pager)

        recordFragment = RecordFragment()
        playerFragment = PlayerFragment()

        fragments.clear()

        fragments.add(recordFragment!!)
        fragments.add(playerFragment!!)

        // An adapter that already exists is told its data changed rather than being replaced. A
        // new adapter is built only the first time.
        if (pagerAdapter == null) {
            pagerAdapter = MainPagerAdapter(supportFragmentManager)
        } else {
            pagerAdapter?.notifyDataSetChanged()
        }

        viewPager.adapter = pagerAdapter
        tabLayout?.setViewPager(viewPager)
        tabLayout?.currentTab = 0

        // The tab strip uses one pair of background and underline colours for themes that
        // ThemeUtils reports as NoActionBar and another pair for all other themes.
        if (ThemeUtils.isNoActionBarTheme(getThemeRes())) {
            tabLayout?.setBackgroundColor(ContextCompat.getColor(this, R.color.white))
            tabLayout?.setUnderlineColor(ContextCompat.getColor(this, R.color.black_ecec))
        } else {
            tabLayout?.setBackgroundColor(ContextCompat.getColor(this, R.color.main_black_24))
            tabLayout?.setUnderlineColor(ContextCompat.getColor(this, R.color.black_6666))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        window.addFlags(WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON)

        setContentView(R.layout.activity_main)

        // Registration must come before any LanguageRefreshEvent is expected; changLan receives
        // nothing until then. It is undone in onDestroy.
        EventBus.getDefault().register(this)

        setupToolbar()
        setupViewPager()

        // Subscribed last, so a dialog event can only arrive after the toolbar and pager exist.
        observeDialogInfo()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        super.onCreateOptionsMenu(menu)
        menuInflater.inflate(R.menu.menu_main, menu)
        return true
    }

    override fun onDestroy() {
        // Disposing stops dialogs from being shown on an activity that is being destroyed.
        disposable?.dispose()
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    fun showAdMenu() {
        AdMenuDialog.AdMenuBuilder(this).showDialog()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_settings -> {
                val intent = Intent(this, SettingsActivity::class.java)
                startActivity(intent)
                return true
            }

            R.id.action_ad -> {
                // When there is no network the tap is still consumed (returns true), but nothing
                // is shown.
                if (NetworkUtils.isNetworkAvailable(this@MainActivity)) {
                    // The progress dialog is shown before the ad menu is built.
                    ProgressDialogUtils.showProgress(this@MainActivity, "", false, null)
                    showAdMenu()
                }
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the first one after onCreate.
        RecordingService.checkState(this)
    }

    /**
     * setupToolbar re-reads app_name. Notifying the pager and the tab layout makes getPageTitle
     * fetch the tab titles again in the new language.
     */
    override fun onLanguageChanged(languageSelected: LanguageSelectedEvent) {
        setupToolbar()
        pagerAdapter?.notifyDataSetChanged()
        tabLayout?.notifyDataSetChanged()

        toolbar?.let { setSupportActionBar(it) }

        recordFragment?.updateLanguage()
        playerFragment?.updateLanguage()
    }

    override fun getThemeRes(): Int = MainApplication.getThemeResId(this, R.style.RecThemeLight_NoActionBar,
            R.style.RecThemeDark_NoActionBar)


    /**
     * Only a message equal to "refresh_lan" triggers applyLanguage. A null message compares false
     * and is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN) fun changLan(event: LanguageRefreshEvent) {
        if ("refresh_lan".equals(event.message)) {
            applyLanguage()
        }
    }

    private fun showDownloadDialog(packageName: String) {
        // Because autoDismiss and cancelable are false and the handler never dismisses, the dialog
        // stays on screen after the button is pressed.
        MaterialDialog.Builder(this)
                .autoDismiss(false)
                .title(R.string.app_name)
                .content(getString(R.string.str_dialog_stop_content))
                .positiveText(getString(R.string.str_dialog_download))
                .positiveColor(resources.getColor(R.color.main_green))
                .onAny { dialog, which ->

                    if (which == DialogAction.POSITIVE) {
                        var realPackageName: String = packageName

                        // A blank package name from the event is replaced with a fixed one, so the
                        // store link always carries an id.
                        if (realPackageName.isBlank()) {
                            realPackageName = "com.newwyar.audiorecorder"
                        }

                        openMarketPage(this@MainActivity, realPackageName)
                    }
                }
                .canceledOnTouchOutside(false)
                .cancelable(false)
                .show()
    }

    fun openMarketPage(activity: Context, appPackageName: String) {
        try {
            // getLaunchIntentForPackage returns null when that package is not installed. In that
            // case a plain ACTION_VIEW intent is used instead of one aimed at a specific
            // component.
            var i = activity.packageManager.getLaunchIntentForPackage("com.android.vending");
            if (i != null) {
                var cn = ComponentName("com.android.vending",
                        "com.google.android.finsky.activities.LaunchUrlHandlerActivity");
                i.setComponent(cn);
            } else {
                i = Intent(Intent.ACTION_VIEW);
            }
            // On API 24 and above, the VM policy is replaced with one built from an empty builder
            // before the intent is sent.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                val builder = StrictMode.VmPolicy.Builder();
                StrictMode.setVmPolicy(builder.build());
                i.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            }
            i.data = Uri.parse("market://details?id=" + appPackageName);
            activity.startActivity(i);
        } catch (e: Exception) {
            activity.startActivity(Intent(Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id=" + appPackageName)));
        }

    }

    /**
     * Inner class, so it reads the activity's fragments list and resolves titles with the
     * activity's getString.
     */
    private inner class MainPagerAdapter(fragmentManager :FragmentManager)
        :FragmentPagerAdapter(fragmentManager) {

        override fun getCount(): Int = fragments.size

        override fun getItem(pos: Int): Fragment = fragments[pos]

        /**
         * pos indexes tabTitles directly, so the pager must never have more pages than tabTitles
         * has entries.
         */
        override fun getPageTitle(pos: Int): CharSequence {
            return getString(tabTitles[pos])
        }

    }


    companion object {

        @JvmStatic
        fun start(context: Context) {
            val intent = Intent(context, MainActivity::class.java)
            // NEW_TASK lets a Context that is not an Activity start this screen. SINGLE_TOP reuses
            // an instance that is already on top instead of stacking a second one.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            context.startActivity(intent)
        }
    }

}

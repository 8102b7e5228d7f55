/*
 * Runs the app's main screen, a two-page pager with a browser tab at index 0 and a video tab at
 * index 1, and connects MainViewModel's events to the UI, along with the bottom navigation, the
 * drawer, storage permissions, connectivity and in-app updates. onCreate wires everything in a
 * fixed order. It then handles the launch intent and decides whether to check for an update.
 * viewModel.selectedTab is shared state: the page callback, bottom-nav taps, back presses and
 * notification intents all write it. checkForUpdate starts an immediate update with request code
 * 11, which onActivityResult matches for analytics. The companion helpers take the activity
 * explicitly, so observer and listener classes can call them.
 */
package com.raltator.pivideodownloader.ui.main

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.IntentSender
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.GravityCompat
import androidx.databinding.DataBindingUtil
import androidx.viewpager2.widget.ViewPager2
import app.analytics.EventManager
import app.analytics.IntentChooserEvent
import app.analytics.MyLibraryViewedEvent
import app.analytics.NavItemClickEvent
import app.data.store.AppPrefs
import app.logging.Logger
import app.referrer.EmptyDismissListener
import app.referrer.ReferrerException
import app.sdk.ErrorReporter
import app.sdk.KeyboardListener
import app.sdk.KeyboardVisibilityDetector
import app.ui.binding.ActivityMainBinding
import app.ui.binding.QuestionDialogBinding
import app.ui.main.DownloadInfoSheetObserver
import app.ui.main.DownloadRequestObserver
import app.ui.main.DownloadTabObserver
import app.ui.main.DrawerOpenObserver
import app.ui.main.EmptyListObserver
import app.ui.main.FileOpenObserver
import app.ui.main.RenameDialogObserver
import app.ui.main.MainPagerAdapter
import app.ui.main.MainViewModel
import app.ui.main.InstallUpdateClickListener
import app.ui.main.NavigationItemListener
import app.ui.main.NavigationResetObserver
import app.ui.main.PermissionCheckObserver
import app.ui.main.PropertyChangeCallback
import app.ui.main.RateUsVisibilityObserver
import app.ui.main.StepTwoCallback
import app.ui.main.TutorialFinishedListener
import app.ui.main.TutorialObserver
import app.ui.main.UpdateResultListener
import app.ui.main.VideoPlayerObserver
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.snackbar.SnackbarContentLayout
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability
import com.google.android.play.core.tasks.OnSuccessListener
import com.raltator.pivideodownloader.App
import com.raltator.pivideodownloader.ui.about.AboutActivity
import com.raltator.pivideodownloader.ui.settings.SettingsActivity
import com.raltator.videodownloader.sendfeedbacklibrary.ui.activity.SendFeedBackActivity
import com.project100pi.video.downloader.videodownloader.R
import com.github.florent37.tutoshowcase.TutoShowcase
import net.ixrino.ConnectivityListener
import net.ixrino.ConnectivityMonitor
import pub.devrel.easypermissions.EasyPermissions
import unnamed.DialogClickListener
import java.util.Calendar
import java.util.Date

class MainActivity : AppCompatActivity(), EasyPermissions.PermissionCallbacks,
    EasyPermissions.RationaleCallbacks, ConnectivityListener,
    KeyboardListener {
    /**
     * Assigned in onCreate from the inflated layout. Because it is lateinit, any use before that
     * throws, including by companion helpers that read activity.binding.
     */
    lateinit var binding: ActivityMainBinding
    /**
     * Built through MainViewModelFactory with the repository held by the App instance, so the
     * application context must be an App.
     */
    val viewModel: MainViewModel by viewModels {
        MainViewModel.MainViewModelFactory(((this.applicationContext as App).repository))
    }

    /**
     * Created in onCreate and set on the view pager; it stays null before that.
     */
    private var mainAdapter: MainPagerAdapter? = null
    /**
     * Created on first use, which is the listener registration in onCreate. onDestroy removes this
     * activity as a listener again.
     */
    private val networkMonitor: ConnectivityMonitor by lazy {
        ConnectivityMonitor.getInstance(this)
    }

    /**
     * Created on first access from checkForUpdate, onResume or onDestroy. Other classes reach it
     * through getAppUpdateManager.
     */
    private val appUpdateManager by lazy {
        AppUpdateManagerFactory.create(this)
    }

    /**
     * Registers installStateListener before asking for update info, so a download that finishes
     * during the flow still reaches it. Each call registers the same listener again. The info
     * task's success path takes one of three branches below, and a failure goes to
     * UpdateFailureListener.
     */
    fun checkForUpdate() {
        Logger.info(TAG, "checkForUpdate() :: MainActivity")
        // Before starting an update, register a listener for updates.
        appUpdateManager.registerListener(installStateListener)
        val appUpdateInfoTask = appUpdateManager.appUpdateInfo
        appUpdateInfoTask.addOnSuccessListener(object : OnSuccessListener<AppUpdateInfo> {
            override fun onSuccess(appUpdateInfo: AppUpdateInfo) {
                // Only an immediate update is started. An available update that does not allow the
                // immediate type falls through to the installStatus check and then to the log
                // branch.
                if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
                    && appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)
                ) {
                    try {
                        // onActivityResult matches request code 11 to log whether the user
                        // accepted or rejected the update.
                        appUpdateManager.startUpdateFlowForResult(
                            appUpdateInfo,
                            AppUpdateType.IMMEDIATE,
                            this@MainActivity,
                            11 // request code to identify the request when the UI flow completes
                        )
                    } catch (e: IntentSender.SendIntentException) {
                        ErrorReporter.report(
                            ReferrerException(
                                "checkForUpdate().addOnSuccessListener :: encountered SendIntentException ",
                                e
                            )
                        )
                    }
                    // The prompt time is stored after the try/catch, so it is saved even when
                    // starting the flow threw. onCreate reads this key to allow another check once
                    // seven days have passed.
                    val currentTime = System.currentTimeMillis()
                    val editor = AppPrefs.preferences?.edit()
                    editor?.putLong("in_app_update_dialog", currentTime)
                    editor?.apply()
                } else if (appUpdateInfo.installStatus() == InstallStatus.DOWNLOADED) {
                    showInstallSnackbar(this@MainActivity)
                } else {
                    Logger.info(TAG, "checkForUpdate() :: else :: MainActivity", appUpdateInfo)
                }
            }
        })
        appUpdateInfoTask.addOnFailureListener(UpdateFailureListener)
    }

    /**
     * Declared after checkForUpdate but initialised when the activity is constructed, before
     * onCreate runs, so it exists whenever checkForUpdate registers it. DOWNLOADED shows the
     * install snackbar, INSTALLED unregisters this listener, and every other status is only
     * logged.
     */
    private val installStateListener = object : InstallStateUpdatedListener {
        override fun onStateUpdate(state: InstallState) {
            when {
                state.installStatus() == InstallStatus.DOWNLOADED -> {
                    Logger.info(
                        TAG,
                        "installStateUpdatedListener() :: if :: MainActivity",
                        state.toString()
                    )
                    showInstallSnackbar(this@MainActivity)
                }
                state.installStatus() == InstallStatus.INSTALLED -> {
                    if (appUpdateManager == null) return
                    Logger.info(
                        TAG,
                        "installStateUpdatedListener() :: else if :: MainActivity",
                        state.toString()
                    )
                    // Once the update is installed there is nothing more to report, so the
                    // listener removes itself. onDestroy also unregisters it for activities that
                    // never reach this state.
                    appUpdateManager.unregisterListener(this)
                }
                else -> {
                    Logger.info(
                        TAG,
                        "installStateUpdatedListener() :: else :: MainActivity",
                        state.toString()
                    )
                }
            }
        }
    }

    /**
     * Keeps viewModel.selectedTab equal to the page shown after a swipe, so onBackPressed reads
     * the current page.
     */
    private val pageChangeListener = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            viewModel.selectedTab.set(position)
            // Reset the downloading flag when the video tab is shown
            if (position == 1)
                viewModel.isDownloading.set(false)
        }
    }

    /**
     * A tap on a bottom tab writes the page index into selectedTab. tab_browser and any unknown id
     * give 0. tab_video gives 1 and also logs a library view with the current video count, or 0
     * while videoList holds no value.
     */
    private val navItemSelectedListener =
        BottomNavigationView.OnNavigationItemSelectedListener { item: MenuItem ->
            when (item.itemId) {
                R.id.tab_browser -> viewModel.selectedTab.set(
                    0
                )
                R.id.tab_video -> {
                    viewModel.selectedTab.set(
                        1
                    )
                    EventManager.instance.launchInCoroutine(MyLibraryViewedEvent(viewModel.videoList.value?.size ?: 0))
                }
                else -> viewModel.selectedTab.set(
                    0
                )
            }
            // Returning true lets BottomNavigationView show the tapped item as selected, for every
            // id including unknown ones.
            true
        }

    /**
     * Reselecting either tab does nothing.
     */
    private val navItemReselectedListener = BottomNavigationView.OnNavigationItemReselectedListener { item: MenuItem ->
        when (item.itemId) {
            R.id.tab_browser -> {
            }
            R.id.tab_video -> {
            }
        }
    }

    /**
     * Keyboard visibility changes reported by the KeyboardVisibilityDetector installed in onCreate
     * are ignored here.
     */
    override fun onVisibilityChanged(isVisible: Boolean) {}

    /**
     * Setup runs in this order: layout and pager, keyboard detector, bottom navigation, network
     * listener, storage permission request, drawer listener, view-model observers, the launch
     * intent, and last the update check.
     */
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main)
        binding.setViewModel(viewModel)
        /* Setup view pager adapter */
        mainAdapter = MainPagerAdapter(this, 2)
        binding.viewPager.setAdapter(mainAdapter)
        // With two pages and a limit of 2, both pages stay built while the other one is shown.
        binding.viewPager.setOffscreenPageLimit(2)
        binding.viewPager.registerOnPageChangeCallback(pageChangeListener)

        /* handle keyboard visibility changes */
        val rootLayout = binding.root
        // The detector is given the root view and this activity as its listener, and it is called
        // on every global layout pass of that root.
        rootLayout.viewTreeObserver.addOnGlobalLayoutListener(
            KeyboardVisibilityDetector(rootLayout, this)
        )

        /* setup bottom nav callbacks */
        binding.bottomNav.setOnNavigationItemReselectedListener(navItemReselectedListener)
        binding.bottomNav.setOnNavigationItemSelectedListener(navItemSelectedListener)
        /* Register for network changes */
        networkMonitor.addInternetConnectivityListener(this)
        /* check for storage permission */
        requestStoragePermission()

        /* handle navigation item clicks */
        binding.navigationView.setNavigationItemSelectedListener(
            NavigationItemListener(
                this
            )
        )
        // Each view-model event goes to its own observer class, which receives this activity. The
        // observers are bound to this activity's lifecycle, so they stop receiving events once it
        // is destroyed.
        viewModel.videoDownloadEvent.observe(this, DownloadRequestObserver(this))
        viewModel.downloadButtonVisibleEvent.observe(this, DownloadTabObserver(this))
        viewModel.videoSelectedEvent.observe(this, DownloadInfoSheetObserver(this))
        viewModel.renameEvent.observe(this, RenameDialogObserver(this))
        viewModel.downloadClickEvent.observe(this, PermissionCheckObserver(this))
        viewModel.playVideoEvent.observe(this, VideoPlayerObserver(this))
        viewModel.openFileEvent.observe(this, FileOpenObserver(this))
        viewModel.openDrawerEvent.observe(this, DrawerOpenObserver(this))
        viewModel.closeDrawerEvent.observe(this, NavigationResetObserver(this))
        viewModel.hasUserRated.observe(this, RateUsVisibilityObserver(this))
        viewModel.videoList.observe(this, EmptyListObserver.INSTANCE)
        // isDownloading is an observable field rather than LiveData, so this callback is added
        // without a lifecycle owner and is not tied to this activity's lifecycle.
        viewModel.isDownloading.addOnPropertyChangedCallback(PropertyChangeCallback(this))
        viewModel.tutorialRequestEvent.observe(this, TutorialObserver(this))
        // Handles the intent that started the activity; intents that arrive later come through
        // onNewIntent.
        handleLinkIntent(intent)

        // An update check runs when the open count is a multiple of five, for example on counts 5
        // and 10 but not 6. Otherwise a check runs only if a prompt time was stored and more than
        // seven days have passed since it. For example, a prompt stored on the 1st at 10:00 allows
        // a check only after the 8th at 10:00.
        if (AppPrefs.INSTANCE.getAppOpenCount() % 5 == 0) {
            Logger.info(TAG, "handleInAppUpdate() :: checking for update on five app launch ")
            viewModel.analyticsKey =
                "under_five_app_launch"
            // analyticsKey is set before the check, so onActivityResult can tag the accept or
            // reject event with the reason the check ran.
            checkForUpdate()
        } else {
            val updatePromptDate =
                AppPrefs.preferences?.getLong("in_app_update_dialog", 0) ?: 0L
            // A zero value means no prompt was ever stored, and then no weekly check runs.
            if (updatePromptDate != 0L) {
                val calendar = Calendar.getInstance()
                val promptTime = AppPrefs.preferences?.getLong("in_app_update_dialog", 0) ?: 0
                calendar.time = Date(promptTime)
                calendar.add(Calendar.DAY_OF_MONTH, 7)
                if (calendar.time < Date(System.currentTimeMillis())) {
                    Logger.info(
                        TAG,
                        "handleInAppUpdate() :: checking for update on over a week launch"
                    )
                    viewModel.analyticsKey = "over_a_week_app_launch"
                    checkForUpdate()
                }
            }
        }
    }

    /**
     * Removes the page callback, the network listener and the install-state listener registered
     * elsewhere in this class. Touching appUpdateManager here creates it if nothing used it
     * before.
     */
    public override fun onDestroy() {
        super.onDestroy()
        binding.viewPager.unregisterOnPageChangeCallback(pageChangeListener)
        networkMonitor.removeInternetConnectivityChangeListener(this)
        if (appUpdateManager != null) {
            appUpdateManager.unregisterListener(installStateListener)
        }
        Logger.info(TAG, "unregisterAppUpdateListener() :: MainActivity")
    }

    /**
     * A link or notification intent delivered to the running activity goes through the same
     * handling as the launch intent.
     */
    public override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        handleLinkIntent(intent)
    }

    public override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // EasyPermissions turns the raw result into calls to onPermissionsGranted or
        // onPermissionsDenied on this activity.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    override fun onRationaleAccepted(requestCode: Int) {}

    /**
     * A denial asks again through requestStoragePermission, unless a permission is denied for good
     * (or never granted by the platform), where asking again would be refused at once.
     */
    override fun onPermissionsDenied(requestCode: Int, perms: List<String>) {
        if (!EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            requestStoragePermission()
        }
    }

    /**
     * Request code 0 is the one requestStoragePermission uses. Setting storageGrantedEvent only
     * notifies its observers; the null value itself carries nothing.
     */
    override fun onPermissionsGranted(requestCode: Int, perms: List<String>) {
        if (requestCode == 0) {
            viewModel.storageGrantedEvent.value = null
        }
    }

    override fun onRationaleDenied(requestCode: Int) {}

    /**
     * Losing connectivity clears the downloading flag. internetAvailableEvent receives the new
     * state in both directions.
     */
    override fun onConnectivityChanged(isConnectedNow: Boolean) {
        if (!isConnectedNow) {
            viewModel.isDownloading.set(false)
        }
        viewModel.internetAvailableEvent.value = isConnectedNow
    }

    /**
     * Each resume asks again for update info and hands it to UpdateResultListener. No failure
     * listener is attached on this path.
     */
    override fun onResume() {
        super.onResume()
        /* Check the in-app update state when the activity resumes */
        appUpdateManager.appUpdateInfo
            .addOnSuccessListener(UpdateResultListener(this))
    }

    /**
     * Only request code 11 from checkForUpdate is handled, and result codes other than OK and
     * CANCELED are not logged.
     */
    public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 11) {
            when {
                resultCode == RESULT_OK -> {
                    EventManager.instance.logInAppUpdateDialog(viewModel.analyticsKey, "update_accepted")
                }
                resultCode == RESULT_CANCELED -> {
                    EventManager.instance.logInAppUpdateDialog(viewModel.analyticsKey, "update_rejected")
                }
            }
        }
    }

    /**
     * Back closes the drawer first, then returns from the video page to the browser page. Only
     * then does it raise backPressEvent. super is never called, so back never finishes the
     * activity directly.
     */
    public override fun onBackPressed() {
        when {
            isDrawerOpenNow() -> closeDrawer()
            viewModel.selectedTab.get() != 0 -> viewModel.selectedTab.set(
                0
            )
            else -> viewModel.backPressEvent.value = null
        }
    }


    fun checkLink(link: String, entryPoint: String) {
        Logger.info(TAG, "checkLink() :: UrlFromOtherApp : $link")
        when {
            link.startsWith("http://") -> {
                viewModel.openBrowserWithLink(
                    link,
                    entryPoint
                )
            }
            link.startsWith("https://") -> {
                viewModel.openBrowserWithLink(
                    link,
                    entryPoint
                )
            }
        }
    }

    /**
     * The drawer sits at the END edge, the same edge isDrawerOpenNow checks.
     */
    fun closeDrawer() {
        binding.drawerLayout.closeDrawer(GravityCompat.END)
    }

    /**
     * A notification intent whose keyToMainActivity extra is VideoDownloader opens the video page
     * and clears the downloading flag. Any other intent is logged as opened from another app when
     * it has an action, or as a normal launch otherwise, which includes a null intent. A SEND
     * intent passes its EXTRA_TEXT to checkLink, and a VIEW intent passes its data, each with a
     * matching entry point.
     */
    fun handleLinkIntent(intent: Intent?) {
        when {
            intent?.getStringExtra("keyToMainActivity") == "VideoDownloader" -> {
                viewModel.selectedTab.set(
                    1
                )
                viewModel.isDownloading.set(false)
                EventManager.instance.logMainActivityViewed("from_notification")
            }
            else -> {
                Logger.info(TAG, "handleLinkIntent() :: MainActivity ")
                when {
                    intent?.action != null -> {
                        EventManager.instance.logMainActivityViewed("from_other_app")
                    }
                    else -> {
                        EventManager.instance.logMainActivityViewed("normal_app_launch")
                    }
                }
                if (intent?.action == Intent.ACTION_SEND) {
                    Logger.info(TAG, "handleLinkIntent() - Intent.ACTION_SEND :: MainActivity ")
                    val urlFromOtherApp = intent.getStringExtra(Intent.EXTRA_TEXT)
                    EventManager.instance.launchInCoroutine(IntentChooserEvent("link_share"))
                    // A SEND intent without text is still counted as a share, but it opens
                    // nothing.
                    if (urlFromOtherApp != null)
                        checkLink(urlFromOtherApp, "link_share")
                }
                if (intent?.action == Intent.ACTION_VIEW) {
                    Logger.info(TAG, "handleLinkIntent() - Intent.ACTION_VIEW :: MainActivity ")
                    val urlFromBrowser = intent.data.toString()
                    EventManager.instance.launchInCoroutine(IntentChooserEvent("link_click"))
                    checkLink(urlFromBrowser, "link_click")
                }
            }
        }
    }

    fun isDrawerOpenNow(): Boolean {
        return binding.drawerLayout.isDrawerOpen(GravityCompat.END)
    }

    /**
     * Returns true when both storage permissions are already held. Otherwise it asks with request
     * code 0 and returns false. The outcome arrives later through onRequestPermissionsResult, and
     * a denial that is not permanent asks again.
     */
    fun requestStoragePermission(): Boolean {
        val permissions =
            arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
        if (!EasyPermissions.hasPermissions(
                this,
                *permissions
            )
        ) {
            EasyPermissions.requestPermissions(
                this,
                "Please provide storage read and write permissions to be able to download and play videos on your device.",
                0,
                *permissions
            )
            return false
        }
        return true
    }

    /**
     * Marks the tutorial as visible and shows the browse showcase. Dismissing it shows the tap
     * showcase, whose listener is StepTwoCallback. showDownloadShowcase is the step that hands off
     * to TutorialFinishedListener.
     */
    fun showBrowseShowcase() {
        viewModel.isTutorialVisible.set(true)
        val showcaseView = TutoShowcase.from(this)
        showcaseView.setContentView(R.layout.showcase_browse)
        showcaseView.setListener(object : TutoShowcase.Listener {
            override fun onDismissed() {
                showTapShowcase(this@MainActivity)
            }
        })
        showcaseView.show()
    }

    companion object {
        /**
         * Evaluates to Pi_MainActivity and is used by every log call in this activity and by
         * UpdateFailureListener.
         */
        @JvmField
        val TAG: String = "Pi_${MainActivity::class.java.simpleName}"

        /**
         * Checks the same two permissions that requestStoragePermission asks for, without
         * prompting.
         */
        @JvmStatic
        fun hasStoragePermission(activity: MainActivity) = EasyPermissions.hasPermissions(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)

        @JvmStatic
        fun showInstallSnackbar(activity: MainActivity) {
            val snackbar = Snackbar.make(
                activity.binding.root,
                "New app is ready!",
                Snackbar.LENGTH_INDEFINITE
            )
            snackbar.setAction("Install", InstallUpdateClickListener(activity))
            val color = activity.resources.getColor(R.color.colorAccent)
            ((snackbar.view as ViewGroup).getChildAt(0) as SnackbarContentLayout)
                .actionView.setTextColor(color)
            snackbar.show()
        }

        /**
         * Items are made non-checkable, so no drawer entry stays highlighted. A checked item only
         * closes the drawer and returns false. Any other item, known or not, closes the drawer and
         * returns true. Each branch logs its click only when openDrawerEvent holds a value.
         */
        @JvmStatic
        fun handleNavigationItem(activity: MainActivity, item: MenuItem): Boolean {
            var keepHandled = false
            item.isCheckable = false
            if (item.isChecked) {
                activity.closeDrawer()
            } else {
                when (item.itemId) {
                    R.id.nav_how_to_download -> {
                        // key_show_tutorial is stored as false before the showcase chain starts
                        // from showBrowseShowcase.
                        AppPrefs.setBooleanPref("key_show_tutorial", false)
                        activity.showBrowseShowcase()
                        val openDrawerEvent = activity.viewModel.openDrawerEvent
                        // openDrawerEvent's current value becomes the first argument of the click
                        // event, and when it holds no value the click is not logged. The same
                        // check repeats in every branch below.
                        if (openDrawerEvent.value != null) {
                            EventManager.instance.launchInCoroutine(
                                NavItemClickEvent(
                                    openDrawerEvent.value!!,
                                    "how_to_download"
                                )
                            )
                        }
                    }

                    R.id.nav_settings -> {
                        val intent = Intent(activity, SettingsActivity::class.java)
                        activity.startActivity(intent)
                        val openDrawerEvent = activity.viewModel.openDrawerEvent
                        if (openDrawerEvent.value != null) {
                            EventManager.instance.launchInCoroutine(
                                NavItemClickEvent(
                                    openDrawerEvent.value!!,
                                    "settings"
                                )
                            )
                        }
                    }
                    R.id.nav_rate_us -> {
                        // Builds a cancelable question dialog from QuestionDialogBinding. Both
                        // buttons use DialogClickListener, each receives the dialog, and they are
                        // told apart by the codes 0 and 1.
                        val dialogBinding = QuestionDialogBinding.inflate(activity.layoutInflater)
                        val dialog = androidx.appcompat.app.AlertDialog.Builder(activity)
                            .setView(dialogBinding.root)
                            .setCancelable(true).create()
                        dialogBinding.titleText.text =
                            activity.resources?.getString(R.string.congratulations)
                        dialogBinding.messageText.text = activity.resources?.getString(R.string.do_you_like_Pi)
                        dialogBinding.positiveButton.text = activity.resources?.getString(R.string.loving_it)
                        dialogBinding.negativeButton.text = activity.resources?.getString(R.string.not_really)
                        dialogBinding.positiveButton.setOnClickListener(DialogClickListener(0, activity, dialog))
                        dialogBinding.negativeButton.setOnClickListener(DialogClickListener(1, activity, dialog))
                        dialog.setOnDismissListener(EmptyDismissListener.instance)
                        dialog.show()
                        val openDrawerEvent = activity.viewModel.openDrawerEvent
                        if (openDrawerEvent.value != null) {
                            EventManager.instance.launchInCoroutine(
                                NavItemClickEvent(
                                    openDrawerEvent.value!!,
                                    "rate_us"
                                )
                            )
                        }
                    }

                    R.id.nav_about_us -> {
                        val intent = Intent(activity, AboutActivity::class.java)
                        activity.startActivity(intent)
                        val openDrawerEvent = activity.viewModel.openDrawerEvent
                        if (openDrawerEvent.value != null) {
                            EventManager.instance.launchInCoroutine(
                                NavItemClickEvent(
                                    openDrawerEvent.value!!,
                                    "about_us"
                                )
                            )
                        }
                    }
                    R.id.nav_send_feedback -> {
                        val intent = Intent(activity, SendFeedBackActivity::class.java)
                        intent.putExtra("id", "APP_ID_PLACEHOLDER")
                        intent.putExtra("support_email", "support@mail.example")
                        intent.putExtra("app_name", "Pi Video Downloader")
                        activity.startActivity(intent)
                        val openDrawerEvent = activity.viewModel.openDrawerEvent
                        if (openDrawerEvent.value != null) {
                            EventManager.instance.launchInCoroutine(
                                NavItemClickEvent(
                                    openDrawerEvent.value!!,
                                    "send_feedback"
                                )
                            )
                        }
                    }
                    R.id.nav_share_app -> {
                        // Shares the app through a chooser. The text is the share message
                        // resource, then a newline, then the share link, and the subject comes
                        // from its own resource.
                        val shareIntent = Intent(Intent.ACTION_SEND).apply {
                            type = "text/plain"
                            val shareMessage = activity.resources?.getString(
                                R.string.app_share_message
                            ) + "\n" + "https://app-share.example/share-app"
                            putExtra(
                                Intent.EXTRA_SUBJECT, activity.resources?.getString(
                                    R.string.app_share_subject
                                )
                            )
                            putExtra(Intent.EXTRA_TEXT, shareMessage)
                        }
                        activity.startActivity(
                            Intent.createChooser(
                                shareIntent,
                                activity.resources?.getString(R.string.app_share_title)
                            )
                        )
                        val openDrawerEvent = activity.viewModel.openDrawerEvent
                        if (openDrawerEvent.value != null) {
                            EventManager.instance.launchInCoroutine(
                                NavItemClickEvent(
                                    openDrawerEvent.value!!,
                                    "share_app"
                                )
                            )
                        }
                    }
                }
                activity.closeDrawer()
                keepHandled = true
            }
            return keepHandled
        }

        /**
         * Lets other classes reach the lazily created update manager; the first call creates it.
         */
        @JvmStatic
        fun getAppUpdateManager(activity: MainActivity) = activity.appUpdateManager

        /**
         * Shows the tap layout with StepTwoCallback as its listener.
         */
        fun showTapShowcase(activity: MainActivity) {
            val showcaseView = TutoShowcase.from(activity)
            showcaseView.setContentView(R.layout.showcase_tap)
            showcaseView.setListener(StepTwoCallback(activity))
            showcaseView.show()
        }

        /**
         * Highlights btn_download with a circle at scale 1.5 and hands its dismissal to
         * TutorialFinishedListener.
         */
        fun showDownloadShowcase(activity: MainActivity) {
            val showcaseView = TutoShowcase.from(activity)
            showcaseView.setContentView(R.layout.showcase_download)
            showcaseView.setListener(TutorialFinishedListener(activity))
            showcaseView.on(activity.findViewById<View>(R.id.btn_download))
                .addCircle(1.5f)
                .show()
        }
    }
}

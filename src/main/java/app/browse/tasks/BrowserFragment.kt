/*
 * Hosts the in-app browser screen, wiring a data-bound WebView and a home pager to a
 * fragment-scoped BrowserViewModel, and an activity-scoped MainViewModel that is used only for
 * back-press and open-browser events. Page events from the WebView clients write URL, progress,
 * loading and favicon state into the view model, while observers and property callbacks react to
 * those fields with analytics, snackbars and recents. Scripts injected on each resource load
 * report played video URLs back through the JavaScript bridges registered in onCreateView. The
 * homeVisible callback is tied to onStart/onStop, and the WebView is paused in onPause and resumed
 * only while the home view is hidden.
 */
package app.browse.tasks

import android.content.ClipboardManager
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.os.Bundle
import android.os.Handler
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.databinding.Observable
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.viewpager2.widget.ViewPager2
import com.beloo.widget.chipslayoutmanager.ChipsLayoutManager
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.snackbar.SnackbarContentLayout
import com.raltator.pivideodownloader.App
import com.project100pi.video.downloader.videodownloader.R
import app.analytics.EventManager
import app.data.store.AppPrefs
import app.sdk.KeyboardListener
import app.js.instagram.InstagramInterface
import app.js.tiktok.TikTokInterface
import app.js.twitter.TwitterInterface
import app.js.videodata.VideoDataInterface
import app.logging.Logger
import app.model.Link
import app.referrer.ReferrerException
import app.sdk.ErrorReporter
import app.sdk.KeyboardVisibilityDetector
import app.sdk.SourceDetector
import app.ui.binding.BrowserBinding
import app.ui.main.MainViewModel
import kotlinx.coroutines.launch
import unnamed.DialogStateObserver
import java.net.MalformedURLException
import java.net.URL
import java.util.ArrayList

class BrowserFragment : Fragment(), KeyboardListener {

    companion object{
        /**
         * "BrowserFragment" is 15 characters, so the length test fails and TAG becomes
         * "Pi_BrowserFragment"; longer names would be cut to 19 characters after the prefix.
         */
        @JvmField val TAG: String = (if ("BrowserFragment"?.length!! > 20) "Pi_" + "BrowserFragment".substring(0, 19) else "Pi_" + "BrowserFragment")
    }
    lateinit var binding: BrowserBinding
    /**
     * The two Enter handlers differ only by kind: the home input runs a search, the top bar
     * navigates.
     */
    private val bottomEnterListener = EnterKeyListener(EnterKeyListener.HOME_INPUT, this)
    private val topEnterListener = EnterKeyListener(EnterKeyListener.TOP_INPUT, this)
    lateinit var linksPagerAdapter: HomePagerAdapter
    /**
     * Built lazily because it needs a context; first accessed in onCreateView, after the fragment
     * is attached.
     */
    private val chipsLayoutManager by lazy {
        ChipsLayoutManager.newBuilder(context)
            .setScrollingEnabled(true)
            .setOrientation(ChipsLayoutManager.HORIZONTAL)
            .build()
    }
    var visibleToUser: Boolean = false
    /**
     * Only a placeholder until onCreateView swaps in the activity-scoped instance; backPressEvent
     * and openBrowserEvent are the only things read from it.
     */
    @JvmField var viewModel = MainViewModel(null)
    /**
     * Fragment-scoped and created on first access, which must happen after attach because the
     * factory reads the App's repository.
     */
    private val browserViewModel: BrowserViewModel by viewModels {
        BrowserViewModel.ViewModelFactory((requireContext().applicationContext as App).repository)
    }
    /**
     * Runs on every homeVisible change while started, but logs a browser-viewed event only when
     * home becomes hidden, using the host of urlToLoad.
     */
    private val showHomeCallback = object : Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
            if (!getViewModel().homeVisible.get()) {
                var currentHost: String
                try {
                    currentHost = URL(getViewModel().urlToLoad.get()).host
                } catch (e: MalformedURLException) {
                    // If the URL can't be parsed, the raw urlToLoad string, or "" when null, is
                    // used as the host, so the event is still logged.
                    currentHost = getViewModel().urlToLoad.get() ?: ""
                    ErrorReporter.report(
                        ReferrerException("callbackForShowHome() :: " + "encountered MalformedURLException ", e)
                    )
                } catch (e: RuntimeException) {
                    currentHost = getViewModel().urlToLoad.get() ?: ""
                    ErrorReporter.report(
                        ReferrerException("callbackForShowHome() :: " + "encountered RuntimeException ", e)
                    )
                }
                Logger.info(TAG, "callbackForShowHome :: currentHost : $currentHost")
                // Only search navigations pass the search query as the third argument; all other
                // sources pass "NA".
                if (getViewModel().navigationSource != "from_search") {
                    EventManager.instance.logBrowserViewed(
                        getViewModel().navigationSource, SourceDetector.detectPlatform(
                            currentHost
                        ), "NA"
                    )
                } else EventManager.instance.logBrowserViewed(
                    getViewModel().navigationSource, SourceDetector.detectPlatform(
                        currentHost
                    ), getViewModel().searchQuery
                )
            }
        }
    }
    private val webViewClient: WebViewClient = object : WebViewClient() {

        // Called for every resource the page loads, so the matching script is injected again many
        // times per page; the checks use contains on the whole URL, not the host.
        override fun onLoadResource(view: WebView, url: String) {
            Logger.info(TAG,"verifyURLForDownload() :: WebViewUrl : " + url)

            if (url.contains("facebook.com") || url.contains("instagram.com") ||url.contains("twitter.com")) {
                // The script hooks DOMNodeInserted so that each DOM insertion rescans all video
                // elements and attaches a play listener; on play it takes the element's src, or
                // the first child source whose type includes video/mp4, or else the first source's
                // src. It then passes that link to all three bridges. It also sets MediaSource to
                // undefined and replaces canPlayType with console.log, which returns undefined.
                view.loadUrl(
                    "javascript:function findAllVideos() {" +
                            "let videos = document.getElementsByTagName(\"video\");" +
                            "for (i = 0; i < videos.length; i++) {" +
                            "let currItem = videos[i];" +
                            "currItem.removeEventListener(\"play\", log);" +
                            "currItem.addEventListener(\"play\", log);" +
                            "}" +
                            "}" +
                            "function log(event) {" +
                            "let videoLink = event.target.src;" +
                            "const sources = event.target.children;" +
                            "if (sources && sources.length) {" +
                            "for (let i = 0; i < sources.length; i++) {" +
                            "if (sources[i].type &&" +
                            "sources[i].type.toLowerCase().includes(\"video/mp4\")) {" +
                            "videoLink = sources[i].src;" +
                            "break;" +
                            "}" +
                            "}" +
                            "if (!videoLink) {" +
                            "videoLink = sources[0].src;" +
                            "}" +
                            "}" +
                            "browserFb.getVideoData(videoLink);" +
                            "browserInsta.getInstaVideoUrl(videoLink);" +
                            "browserTwitter.getTwitterVideoUrl(videoLink);" +
                            "}" +
                            "function getVideoLink() {" +
                            "try {" +
                            "document.removeEventListener(\"DOMNodeInserted\", findAllVideos, false);" +
                            "document.addEventListener(\"DOMNodeInserted\", findAllVideos, false);" +
                            "} catch (e) {" +
                            "console.log(\"custom error\");" +
                            "console.log(e);" +
                            "}" +
                            "}" +
                            "MediaSource = undefined;" +
                            "HTMLVideoElement.prototype.canPlayType = console.log;" +
                            "getVideoLink();")
            }
            // Unlike the script above, this one has no DOM observer: it only covers video elements
            // that already carry a src attribute when the resource loads, and any script error is
            // silently ignored.
            if (url.contains("tiktok.com")) {
                view.loadUrl("javascript:function getVideoLink() {" +
                        "try {" +
                        "let items = document.getElementsByTagName(\"video\");" +
                        "for (i = 0; i < items.length; i++) {" +
                        "let currItem = items[i];" +
                        "let videoLink = currItem.getAttribute(\"src\");" +
                        "let parentElement = currItem.parentElement;" +
                        "if (videoLink) {" +
                        "currItem.addEventListener(\"play\"," +
                        "() => browserTikTok.getTtVideoUrl(videoLink)" +
                        ");" +
                        "}" +
                        "}" +
                        "} catch (e) { }" +
                        "}" +
                        "getVideoLink();")
            }
            super.onLoadResource(view, url)
        }

        override fun onPageFinished(view: WebView, url: String) {
            getViewModel().apply {
                Logger.info(BrowserViewModel.TAG, "finishPage() :: Url : $url")
                loadedUrl.set(url)
                isLoading.set(false)
                // A pending history clear is signalled to the observers once the page is done
                if (AppPrefs.getBooleanPref("key_clear_history")) {
                    // The history-clear flag is consumed: it is reset after one signal, so later
                    // page loads don't clear history again.
                    clearHistoryEvent.value = null
                    AppPrefs.setBooleanPref("key_clear_history", false)
                }
            }
            super.onPageFinished(view, url)
        }

        override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
            // Every new page load marks the browser as shown and turns on loading and search mode;
            // onPageFinished clears isLoading.
            getViewModel().browserHidden.set(false)
            getViewModel().apply {
                Logger.info(BrowserViewModel.TAG, "startPage() :: Url : $url")
                loadedUrl.set(url)
                searchMode.set(true)
                isLoading.set(true)
            }
            super.onPageStarted(view, url, favicon)
        }

        // Writing urlToLoad here fires pageUrlCallback for each in-page navigation; the super call
        // returns false, so the WebView itself still loads the URL.
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            getViewModel().loadedUrl.set(url)
            getViewModel().urlToLoad.set(url)

            return super.shouldOverrideUrlLoading(view, url)
        }
    }

    /**
     * Shows a support-request snackbar when urlToLoad moves to a host on the fixed list of sites
     * that are known not to work.
     */
    private val pageUrlCallback = object : Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
            getViewModel().urlToLoad.get()?.let { currentUrl ->

                Logger.info(TAG,"BrowserFragment.showSnackbarIfHostUnsupported() :: currentUrl $currentUrl")

                // This literal stays as the host when parsing fails, and it matches none of the
                // listed domains.
                var currentHost = "currentHost"
                try {
                    currentHost = URL(currentUrl).host
                } catch (e: MalformedURLException) {
                    ErrorReporter.report(ReferrerException("showSnackbarIfHostUnsupported() :: " + "encountered MalformedURLException ", e))
                } catch (e: RuntimeException) {
                    ErrorReporter.report(ReferrerException("showSnackbarIfHostUnsupported() :: " + "encountered RuntimeException ", e))
                }

                // currentQuery is set to the host after each snackbar, so the same host doesn't
                // get a second snackbar until another host has shown one.
                val isDummyUrl = currentHost == getViewModel().currentQuery

                // The suffix match ignores case, so a subdomain such as player.vimeo.com matches
                // the vimeo.com entry.
                val isKnownLimitation = "tumblr.com igtv.com gfycat.com vimeo.com twitch.com metacafe.com dailymotion.com reddit.com".split(" ").any { currentHost.endsWith(it, true) }

                if (!isDummyUrl && isKnownLimitation) {
                    val snackbar = Snackbar.make(binding.root, R.string.snackbar_description, Snackbar.LENGTH_INDEFINITE)
                    ((snackbar.view as ViewGroup).getChildAt(0) as SnackbarContentLayout).messageView.setTextColor(ContextCompat.getColor(requireActivity(), R.color.white))
                    ((snackbar.view as ViewGroup).getChildAt(0) as SnackbarContentLayout).actionView.setTextColor(ContextCompat.getColor(requireActivity(), R.color.colorAccent))
                    snackbar.view.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(requireActivity(), R.color.colorPrimary))
                    // The click listener gets the host and the snackbar so that it can report the
                    // site and dismiss the bar.
                    snackbar.setAction(snackbar.context.getText(R.string.request_support), RequestClickListener(this@BrowserFragment, currentHost, snackbar))

                    snackbar.show()
                    getViewModel().currentQuery = currentHost
                }
            }
        }
    }
    @JvmField var backPressed = false
    private val pageChangeListener = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            // Only writing on a real change avoids extra notifications to tabPosition's observers
            // when the pager re-selects the same page.
            getViewModel().tabPosition.run { if (position != get()) set(position) }
            super.onPageSelected(position)
        }

        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            super.onPageScrolled(position, positionOffset, positionOffsetPixels)
        }
    }
    private val webChromeClient: WebChromeClient = object : WebChromeClient() {
        override fun onProgressChanged(view: WebView, newProgress: Int) {
            // Progress is written only when it changes, while webViewCurrentUrl is pushed on every
            // callback.
            getViewModel().progress.run { if (newProgress != get()) set(newProgress) }
            getViewModel().webViewCurrentUrl.value = view.url
            super.onProgressChanged(view, newProgress)
        }
        override fun onReceivedIcon(view: WebView?, icon: Bitmap?) {
            getViewModel().apply {
                val url = view?.url
                val title = view?.title
                // Only store the icon when it differs from the one last seen
                val isNewIcon = !((favicon == icon || lastTitle == title) && (lastTitle != null || favicon != null))
                favicon = icon
                lastTitle = title
                if (icon != null && isNewIcon) {
                    val link = createLink(url!!, icon, title!!, 0)
                    // Saving to recents runs in the view model's coroutine scope, so it outlives
                    // this callback and isn't tied to the fragment's view.
                    viewModelScope.launch { addToRecents(this@apply, link) }
                }
            }
            super.onReceivedIcon(view, icon)
        }
    }

    /**
     * Reads only the first clip item; text is put into clipboardUrl only if it has an http/https
     * prefix or matches Patterns.WEB_URL, which also accepts a bare domain without a scheme.
     */
    fun pasteFromClipboard() {
        val clipboard = context?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val data = clipboard.primaryClip?.getItemAt(0)?.text?.toString()

        if(!data.isNullOrEmpty()) {
            if (data.startsWith("http://") || data.startsWith("https://") || Patterns.WEB_URL.matcher(data).matches()) {
                getViewModel().clipboardUrl.set(data)
            }
        }
    }

    /**
     * Order of checks: on the home view it is double-press to exit; otherwise the WebView history
     * is walked back first, then the home view is shown.
     */
    fun handleBackPress() {

        if(getViewModel().homeVisible.get()) {
            if (backPressed) {
                activity?.finish()
            } else {
                backPressed = true
                Toast.makeText(
                    activity,
                    R.string.click_back_to_exit,
                    Toast.LENGTH_SHORT
                )
                    .show()
                // The flag is reset after 2000 ms, so a second press only exits the activity if it
                // comes within that window of the toast.
                Handler().postDelayed({ backPressed = false }, 2000)
            }
        }

        else if (binding.webView.canGoBack()) {
            binding.webView.goBack()
        } else if (!getViewModel().homeVisible.get())
            getViewModel().goHome()
        else
            activity?.finish()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = BrowserBinding.inflate(inflater, container, false)

        with(binding.homeFragmentLayout.quickLinksList) {
            layoutManager = chipsLayoutManager
            // The quick links start from an empty list; the items are filled in later through the
            // view model.
            adapter = LinkAdapter(ArrayList<Link>(0), getViewModel(), 1)
        }
        binding.urlInput.setOnKeyListener(topEnterListener)

        binding.homeFragmentLayout.urlInput.setOnKeyListener(bottomEnterListener)

        // A lifecycle owner is needed for LiveData expressions in the layout to update.
        binding.lifecycleOwner = this
        binding.viewModel = getViewModel()
        binding.chromeClient = webChromeClient
        binding.webClient = webViewClient
        with(binding.root) {
            // The detector calls onVisibilityChanged on this fragment as the keyboard shows or
            // hides.
            viewTreeObserver.addOnGlobalLayoutListener(KeyboardVisibilityDetector(this, this@BrowserFragment))
        }

        // This must come before the backPressEvent and openBrowserEvent observers below; otherwise
        // they would attach to the placeholder MainViewModel.
        if (activity != null) {
            viewModel = ViewModelProvider(activity!!, MainViewModel.MainViewModelFactory((requireContext().applicationContext as App).repository)).get(MainViewModel::class.java)
        }

        linksPagerAdapter = HomePagerAdapter(this, 2)
        binding.homeFragmentLayout.pager.adapter = linksPagerAdapter
        binding.homeFragmentLayout.pager.registerOnPageChangeCallback(pageChangeListener)

        binding.webView.settings.cacheMode = WebSettings.LOAD_DEFAULT
        binding.webView.settings.domStorageEnabled = true
        binding.webView.settings.mediaPlaybackRequiresUserGesture = true

        // Each registration binds one view-model event to a handler object that receives this
        // fragment.
        getViewModel().openSettingsEvent.observe(this, ActionObserver(this))
        viewModel.backPressEvent.observe(this, ActionObserver(this))

        binding.urlInput.onFocusChangeListener = SearchFocusListener(this)

        getViewModel().goHomeEvent.observe(this, DialogStateObserver(0, this))
        getViewModel().hideHomeEvent.observe(this, DialogStateObserver(1, this))
        getViewModel().searchEvent.observe(this, DialogStateObserver(2, this))
        getViewModel().openDrawerEvent.observe(this, DrawerRequestObserver<Void>(this))
        getViewModel().copyUrlEvent.observe(this, ClipboardCopyObserver<String>(this))
        viewModel.openBrowserEvent.observe(this, BrowserLinkObserver<String>(this))
        getViewModel().clearHistoryEvent.observe(this, HistoryClearObserver(this))
        getViewModel().refreshEvent.observe(this, WebViewReloadObserver<Void>(this))
        getViewModel().tabName.observe(this, EntryPointObserver<String>(this))
        binding.homeFragmentLayout.urlInput.onFocusChangeListener = UrlBarFocusListener(this)
        getViewModel().defaultLinksEvent.observe(this, DefaultLinksObserver<Void>(this))
        // The pageUrlCallback is added once per view creation and isn't removed anywhere in this
        // class.
        getViewModel().urlToLoad.addOnPropertyChangedCallback(pageUrlCallback)
        // A no-op observer keeps recentLinks active for as long as the view lifecycle lasts.
        getViewModel().recentLinks.observe(this.viewLifecycleOwner) { }

        // The names passed here must match the global objects that the injected scripts call:
        // browserFb, browserInsta, browserTwitter and browserTikTok.
        binding.webView.addJavascriptInterface(VideoDataInterface(FacebookVideoDetector(this)), "browserFb")
        binding.webView.addJavascriptInterface(InstagramInterface(InstagramVideoDetector(this)), "browserInsta")
        binding.webView.addJavascriptInterface(TwitterInterface(TwitterVideoDetector(this)), "browserTwitter")
        binding.webView.addJavascriptInterface(TikTokInterface(TikTokVideoDetector(this)), "browserTikTok")

        return binding.root
    }

    override fun onStop() {
        super.onStop()
        // Paired with onStart, so browser-viewed analytics fire only while the fragment is
        // started.
        getViewModel().homeVisible.removeOnPropertyChangedCallback(showHomeCallback)
    }

    override fun onStart() {
        super.onStart()
        getViewModel().homeVisible.addOnPropertyChangedCallback(showHomeCallback)
    }

    override fun onPause() {
        super.onPause()
        pauseWebView()
    }

    /**
     * Records keyboard visibility as reported by KeyboardVisibilityDetector.
     */
    override fun onVisibilityChanged(visible: Boolean) {
        visibleToUser = visible
    }

    override fun onResume() {
        super.onResume()
        // The WebView is resumed only while the browser is showing; on the home view it stays
        // paused from onPause.
        if (!getViewModel().homeVisible.get()) {
            binding.webView.onResume()
        }
    }

    /**
     * Returns the fragment-scoped BrowserViewModel, not the activity-scoped viewModel field.
     */
    fun getViewModel() = browserViewModel

    fun pauseWebView() {
        binding.webView.onPause()
        getViewModel().browserHidden.set(false)
    }
}

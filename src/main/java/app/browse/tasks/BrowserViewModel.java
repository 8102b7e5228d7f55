/*
 * Holds the state of the home screen and the embedded browser: data-bound observable fields,
 * coroutine-backed LiveData lists, and one-shot events the fragment reacts to. Typed text moves
 * from searchText through search() and navigate() into urlToLoad and loadedUrl, while onLinkClick
 * and showBrowser write urlToLoad directly. search, onLinkClick and showBrowser then hide the home
 * UI by clearing homeVisible and raising hideHomeEvent. Recent and bookmark lists come from the
 * repository; the constructor builds them and goHome rebuilds them. navigationSource and
 * currentFragmentTag record where the last navigation came from, for logging and analytics.
 */
package app.browse.tasks;

import android.graphics.Bitmap;
import android.net.Uri;
import android.util.Patterns;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.lifecycle.CoroutineLiveDataKt;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.analytics.EventManager;
import app.data.store.VideoRepository;
import app.logging.Logger;
import app.model.Link;
import app.sdk.SingleLiveEvent;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;

import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.regex.Pattern;

/**
 * ViewModel of BrowserFragment
 */
public final class BrowserViewModel extends ViewModel {
    public static final String TAG;
    /**
     * Tag of the selected home tab; selectTab keeps it in step with tabPosition, and onLinkClick
     * logs it as the analytics origin.
     */
    public String currentFragmentTag = "recents_fragment";
    public String currentQuery = "";
    public final ObservableBoolean javaScriptEnabled = new ObservableBoolean(true);
    public final ObservableInt tabPosition = new ObservableInt(0);
    /**
     * Set to "recents" or "bookmark" by selectTab and to "search" by search().
     */
    public MutableLiveData<String> tabName = new MutableLiveData<>();
    public Bitmap favicon;
    /**
     * Replaced, not updated, by the constructor and goHome, so anything still observing an earlier
     * instance does not see later reloads.
     */
    public LiveData<List<Link>> recentLinks = new MutableLiveData<>();
    public LiveData<List<Link>> quickLinks = new MutableLiveData<>();
    /**
     * Starts true; search, onLinkClick and showBrowser clear it, and goHome sets it back.
     */
    public final ObservableBoolean homeVisible = new ObservableBoolean(true);
    public final ObservableBoolean browserHidden = new ObservableBoolean(false);
    public MutableLiveData<List<Link>> links = new MutableLiveData<>();
    public final ObservableBoolean searchMode = new ObservableBoolean(false);
    /**
     * Stays "NA" until the first search(), then holds the last submitted text.
     */
    public String searchQuery = "NA";
    public final ObservableInt progress = new ObservableInt(0);
    /**
     * Text typed in the search box; search() needs it non-null and resets it to "" after
     * navigating.
     */
    public final ObservableField<String> searchText = new ObservableField<>();
    public final ObservableBoolean isLoading = new ObservableBoolean(false);
    public final ObservableField<String> loadedUrl = new ObservableField<>();
    public final ObservableField<String> clipboardUrl = new ObservableField<>();
    /**
     * Starts as an empty string; showBrowser treats empty, not null, as the cue to load the
     * Google start page.
     */
    public final ObservableField<String> urlToLoad = new ObservableField<>("");
    public final SingleLiveEvent<Void> openSettingsEvent = new SingleLiveEvent<>();
    public final SingleLiveEvent<Void> goHomeEvent = new SingleLiveEvent<>();
    public final SingleLiveEvent<Void> hideHomeEvent = new SingleLiveEvent<>();
    public final SingleLiveEvent<Void> openDrawerEvent = new SingleLiveEvent<>();
    public  final SingleLiveEvent<String> copyUrlEvent = new SingleLiveEvent<>();
    public final SingleLiveEvent<String> webViewCurrentUrl = new SingleLiveEvent<>();
    public final SingleLiveEvent<Void> clearHistoryEvent = new SingleLiveEvent<>();
    public final SingleLiveEvent<Void> refreshEvent = new SingleLiveEvent<>();
    /**
     * Raised once from the constructor, before the list LiveData objects are built.
     */
    public final SingleLiveEvent<Void> defaultLinksEvent = new SingleLiveEvent<>();
    public final SingleLiveEvent<Void> searchEvent = new SingleLiveEvent<>();
    public String lastTitle;
    /**
     * Records how the last load started: "from_quick_link" (the default, also set by onLinkClick),
     * "from_search", or a value set from outside, such as "from_other_app".
     */
    public String navigationSource = "from_quick_link";
    public final VideoRepository repository;

    static {
        // TAG resolves to "Pi_BrowserViewModel": 16 > 20 is false, so only the else branch runs.
        String tag;
        if (16 > 20) {
            StringBuilder builder = new StringBuilder("Pi_");
            String shortName = "BrowserViewModel".substring(0, 19);
            Intrinsics.checkExpressionValueIsNotNull(shortName, "(this as java.lang.Strin\u2026ing(startIndex, endIndex)");
            tag = builder.append(shortName).toString();
        } else {
            tag = "Pi_" + "BrowserViewModel";
        }
        TAG = tag;
    }

    public BrowserViewModel(VideoRepository videoRepository) {
        // A null repository throws; otherwise defaultLinksEvent fires once and recent and bookmark
        // links start loading.
        if (videoRepository != null) {
            this.repository = videoRepository;
            this.defaultLinksEvent.setValue(null);
            // The liveData builder starts its block when the LiveData gains an active observer and
            // cancels it if the LiveData stays inactive past DEFAULT_TIMEOUT.
            this.recentLinks = CoroutineLiveDataKt.liveData(EmptyCoroutineContext.INSTANCE, CoroutineLiveDataKt.DEFAULT_TIMEOUT, (scope, c) -> GetRecentsCoroutineKt.getRecents(this, scope, c));
            this.quickLinks = CoroutineLiveDataKt.liveData(EmptyCoroutineContext.INSTANCE, CoroutineLiveDataKt.DEFAULT_TIMEOUT, (scope, c) -> GetBookmarksCoroutineKt.getBookmarks(this, scope, c));
            return;
        }
        Intrinsics.checkNotNullParameter(null, "repository");
        throw null;
    }

    /**
     * Uses Patterns.WEB_URL to tell bare domains from search text.
     */
    public final void navigate(String input) { navigate(this, input, null, 2); }

    public static void navigate(BrowserViewModel viewModel, String input, Pattern pattern, int defaultsMask) {
        // Every caller shown passes 2, which selects Patterns.WEB_URL.
        if ((defaultsMask & 2) != 0) {
            pattern = Patterns.WEB_URL;
            Intrinsics.checkExpressionValueIsNotNull(pattern, "Patterns.WEB_URL");
        } else {
            pattern = null;
        }
        boolean isEmpty = true;
        // Null or empty input returns without touching any field, searchMode included.
        if (input != null && input.length() != 0) {
            isEmpty = false;
        }
        if (!isEmpty) {
            viewModel.searchMode.set(true);
            if (!input.startsWith("http://") && !input.startsWith("https://")) {
                if (pattern.matcher(input).matches()) {
                    viewModel.urlToLoad.set("http://" + input);
                    ObservableField<String> observableString = viewModel.loadedUrl;
                    observableString.set("http://" + input);
                    return;
                }
                ObservableField<String> observableString2 = viewModel.urlToLoad;
                String format = String.format("https://www.google.com/search?q=%s", Arrays.copyOf(new Object[]{Uri.encode(input)}, 1));
                Intrinsics.checkExpressionValueIsNotNull(format, "java.lang.String.format(format, *args)");
                if (format != observableString2.get()) {
                    observableString2.set(format);
                }
                ObservableField<String> observableString3 = viewModel.loadedUrl;
                String format2 = String.format("https://www.google.com/search?q=%s", Arrays.copyOf(new Object[]{Uri.encode(input)}, 1));
                Intrinsics.checkExpressionValueIsNotNull(format2, "java.lang.String.format(format, *args)");
                if (format2 != observableString3.get()) {
                    observableString3.set(format2);
                }
                return;
            }
            ObservableField<String> observableString4 = viewModel.urlToLoad;
            if (input != observableString4.get()) {
                observableString4.set(input);
            }
        }
    }

    /**
     * Link takes title first and url second, the name-then-url order used for the default links;
     * the timestamp is creation time in milliseconds.
     */
    public final Link createLink(String url, Bitmap icon, String title, int type) {
        return new Link(title, url, icon, type, new Date().getTime());
    }

    /**
     * Rebuilds both list LiveData objects so the home screen shows fresh recents and bookmarks;
     * goHomeEvent fires last, after the new objects are in place.
     */
    public final void goHome() {
        Logger.info(TAG, "goHome() :: BrowserViewModel");
        this.homeVisible.set(true);
        this.recentLinks = CoroutineLiveDataKt.liveData(EmptyCoroutineContext.INSTANCE, CoroutineLiveDataKt.DEFAULT_TIMEOUT, (scope, c) -> GetRecentsCoroutineKt.getRecents(this, scope, c));
        this.quickLinks = CoroutineLiveDataKt.liveData(EmptyCoroutineContext.INSTANCE, CoroutineLiveDataKt.DEFAULT_TIMEOUT, (scope, c) -> GetBookmarksCoroutineKt.getBookmarks(this, scope, c));
        this.goHomeEvent.setValue(null);
    }

    /**
     * A null searchText throws. Empty text makes navigate do nothing, but the home UI is still
     * hidden and searchEvent still fires. searchText is cleared only after navigate has read it.
     */
    public final void search() {
        Logger.info(TAG, "loadUrl() :: SearchViewText : " + this.searchText.get());
        this.navigationSource = "from_search";
        this.tabName.setValue("search");
        String text = this.searchText.get();
        if (text == null) {
            Intrinsics.throwNpe();
            throw null;
        } else if (text != null) {
            this.searchQuery = text;
            navigate(this, text, null, 2);
            this.homeVisible.set(false);
            this.hideHomeEvent.setValue(null);
            ObservableField<String> observableString2 = this.searchText;
            if ("" != observableString2.get()) {
                observableString2.set("");
            }
            this.searchEvent.setValue(null);
        } else {
            Intrinsics.throwNpe();
            throw null;
        }
    }

    /**
     * Loads link.url as stored, bypassing navigate, so no scheme is added and searchMode and
     * loadedUrl are left unchanged.
     */
    public final void onLinkClick(Link link, boolean fromMenu) {
        if (link == null) {
            Intrinsics.checkNotNullParameter(null, "link");
            throw null;
        }

        Logger.info(TAG, "onLinkClick() :: Link : " + link);
        this.navigationSource = "from_quick_link";
        this.urlToLoad.set(link.url);
        this.homeVisible.set(false);
        this.hideHomeEvent.setValue(null);
        if (fromMenu) {
            // Only opens from the menu are logged, tagged with the current tab's fragment tag.
            EventManager.instance.logEventWithOrigin("menu_open_link", this.currentFragmentTag);
        }
    }

    public final void selectTab(int position) {
        ObservableInt observableInt = this.tabPosition;
        if (position != observableInt.get()) {
            observableInt.set(position);
        }
        // Positions other than 0 and 1 update tabPosition only; currentFragmentTag and tabName
        // keep their previous values.
        if (position == 0) {
            this.currentFragmentTag = "recents_fragment";
            this.tabName.setValue("recents");
        } else if (position == 1) {
            this.currentFragmentTag = "bookmark_fragment";
            this.tabName.setValue("bookmark");
        }
    }

    /**
     * Hides the home UI and shows the browser,
     * loading the Google start page when no URL is set
     */
    public final void showBrowser() {
        Logger.info(TAG, "showBrowser() :: BrowserViewModel");
        ObservableBoolean observableBoolean = this.homeVisible;
        if (observableBoolean.get()) {
            observableBoolean.set(false);
        } else {
            // With home already hidden, notifyChange still runs, so bound views and callbacks run
            // again as if the value had changed.
            observableBoolean.notifyChange();
        }
        String str = this.urlToLoad.get();
        if (str != null && str.length() == 0) {
            // URL is empty, so go to the Google page
            navigate(this, "https://www.google.com/", null, 2);
        }
        // Fires on every call, whether or not homeVisible changed.
        this.hideHomeEvent.setValue(null);
    }

    /**
     * Passes one shared repository to each BrowserViewModel it creates.
     */
    public static final class ViewModelFactory extends ViewModelProvider.NewInstanceFactory {
        public final VideoRepository repository;

        public ViewModelFactory(VideoRepository videoRepository) {
            this.repository = videoRepository;
        }

        @Override
        public <T extends ViewModel> T create(Class<T> modelClass) {
            // modelClass is only null-checked; every call builds a new BrowserViewModel, whatever
            // class was asked for.
            if (modelClass != null) {
                return (T) new BrowserViewModel(this.repository);
            }
            Intrinsics.checkNotNullParameter(null, "modelClass");
            throw null;
        }
    }
}

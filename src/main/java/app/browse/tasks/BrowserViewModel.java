package app.browse.tasks;

import android.graphics.Bitmap;
import android.util.Patterns;

import androidx.lifecycle.LiveData;

import app.analytics.EventManager;
import app.data.store.VideoRepository;
import app.logging.Logger;
import app.model.Link;
import app.sdk.SingleLiveEvent;

import o.r.c0;
import o.r.l0;
import o.r.q0;

import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.regex.Pattern;

/**
 * ViewModel of BrowserFragment
 */
public final class BrowserViewModel extends l0 {
    /**
     * Set once in the static block below; the value is "Pi_BrowserViewModel".
     */
    public static final String TAG;
    public String currentFragmentTag = "recents_fragment";
    public String currentQuery = "";
    public final o.k.l homeMode = new o.k.l(true);
    public final o.k.n_2 tabPosition = new o.k.n_2(0);
    public c0<String> tabName = new c0<>();
    public Bitmap favicon;
    public LiveData<List<Link>> recentLinks = new c0<>();
    public LiveData<List<Link>> quickLinks = new c0<>();
    public final o.k.l homeVisible = new o.k.l(true);
    public final o.k.l browserHidden = new o.k.l(false);
    public c0<List<Link>> links = new c0<>();
    public final o.k.l searchMode = new o.k.l(false);
    /**
     * Stays "NA" until a search is submitted.
     */
    public String searchQuery = "NA";
    public final o.k.n_2 menuMode = new o.k.n_2(0);
    public final o.k.m_2<String> searchText = new o.k.m_2<>();
    public final o.k.l isLoading = new o.k.l(false);
    public final o.k.m_2<String> loadedUrl = new o.k.m_2<>();
    public final o.k.m_2<String> title = new o.k.m_2<>();
    /**
     * Starts as an empty string; showBrowser2 treats empty, not null, as the cue to load the
     * Google start page.
     */
    public final o.k.m_2<String> urlToLoad = new o.k.m_2<>("");
    public final SingleLiveEvent<Void> openSettingsEvent = new SingleLiveEvent<>();
    public final SingleLiveEvent<Void> goHomeEvent = new SingleLiveEvent<>();
    public final SingleLiveEvent<Void> hideHomeEvent = new SingleLiveEvent<>();
    public final SingleLiveEvent<Void> showSnackbarEvent = new SingleLiveEvent<>();
    public  final SingleLiveEvent<String> copyUrlEvent = new SingleLiveEvent<>();
    public final SingleLiveEvent<String> webViewCurrentUrl = new SingleLiveEvent<>();
    public final SingleLiveEvent<Void> reloadEvent = new SingleLiveEvent<>();
    public final SingleLiveEvent<Void> analyticsEvent = new SingleLiveEvent<>();
    public final SingleLiveEvent<Void> searchEvent = new SingleLiveEvent<>();
    public String pendingUrl;
    public String navigationSource = "from_quick_link";
    public final VideoRepository repository;

    static {
        String tag;
        if (16 > 20) {
            StringBuilder builder = new StringBuilder("Pi_");
            String shortName = "BrowserViewModel".substring(0, 19);
            r.q.b.g.b(shortName, "(this as java.lang.Strin\u2026ing(startIndex, endIndex)");
            tag = builder.append(shortName).toString();
        } else {
            tag = "Pi_" + "BrowserViewModel";
        }
        TAG = tag;
    }

    public BrowserViewModel(VideoRepository videoRepository) {
        // A null repository throws; otherwise analyticsEvent fires once and recent and bookmark
        // links start loading.
        if (videoRepository != null) {
            this.repository = videoRepository;
            this.analyticsEvent.l(null);
            this.recentLinks = n.a.a.a.a.E0(null, 0L, new GetRecentsCoroutine(this, null), 3);
            this.quickLinks = n.a.a.a.a.E0(null, 0L, new GetBookmarksCoroutine(this, null), 3);
            return;
        }
        r.q.b.g.f("repository");
        throw null;
    }

    public static void navigate(BrowserViewModel viewModel, String input, Pattern pattern, int defaultsMask) {
        // Bit value 2 in defaultsMask selects Patterns.WEB_URL; the passed pattern argument is not
        // consulted.
        if ((defaultsMask & 2) != 0) {
            pattern = Patterns.WEB_URL;
            r.q.b.g.b(pattern, "Patterns.WEB_URL");
        } else {
            pattern = null;
        }
        boolean isEmpty = true;
        // Null or empty input leaves every field unchanged, including searchMode.
        if (input != null && input.length() != 0) {
            isEmpty = false;
        }
        if (!isEmpty) {
            viewModel.searchMode.f(true);
            if (!r.m.b.J(input, "http://", false, 2) && !r.m.b.J(input, "https://", false, 2)) {
                if (pattern.matcher(input).matches()) {
                    viewModel.urlToLoad.f("http://" + input);
                    o.k.m_2<String> observableString = viewModel.loadedUrl;
                    observableString.f("http://" + input);
                    return;
                }
                o.k.m_2<String> observableString2 = viewModel.urlToLoad;
                String format = String.format("https://www.google.com/search?q=%s", Arrays.copyOf(new Object[]{input}, 1));
                r.q.b.g.b(format, "java.lang.String.format(format, *args)");
                if (format != observableString2.f) {
                    observableString2.f = format;
                    observableString2.d();
                }
                o.k.m_2<String> observableString3 = viewModel.loadedUrl;
                String format2 = String.format("https://www.google.com/search?q=%s", Arrays.copyOf(new Object[]{input}, 1));
                r.q.b.g.b(format2, "java.lang.String.format(format, *args)");
                if (format2 != observableString3.f) {
                    observableString3.f = format2;
                    observableString3.d();
                }
                return;
            }
            // Input that already carries a scheme goes to urlToLoad unchanged; loadedUrl is not
            // updated on this path.
            o.k.m_2<String> observableString4 = viewModel.urlToLoad;
            if (input != observableString4.f) {
                observableString4.f = input;
                observableString4.d();
            }
        }
    }

    /**
     * Link takes str2 first and str second, the name-then-url order used for the default links;
     * the timestamp is creation time in milliseconds.
     */
    public final Link createLink(String str, Bitmap bitmap, String str2, int type) {
        return new Link(str2, str, bitmap, type, new Date().getTime());
    }

    public final void goHome2() {
        Logger.info(TAG, "goHome() :: BrowserViewModel");
        this.homeVisible.f(true);
        // Assigns new link holders instead of refilling the old ones, and fires goHomeEvent only
        // after both are replaced.
        this.recentLinks = n.a.a.a.a.E0(null, 0L, new GetRecentsCoroutine(this, null), 3);
        this.quickLinks = n.a.a.a.a.E0(null, 0L, new GetBookmarksCoroutine(this, null), 3);
        this.goHomeEvent.l(null);
    }

    public final void search() {
        Logger.info(TAG, "loadUrl() :: SearchViewText : " + this.searchText.f);
        this.navigationSource = "from_search";
        this.tabName.l("search");
        String str = this.searchText.f;
        // A null searchText throws, though navigationSource and tabName have already been changed.
        if (str == null) {
            r.q.b.g.e();
            throw null;
        } else if (str != null) {
            // searchQuery keeps the submitted text; searchText is cleared only after navigate has
            // read it.
            this.searchQuery = str;
            navigate(this, str, null, 2);
            this.homeVisible.f(false);
            this.hideHomeEvent.l(null);
            o.k.m_2<String> observableString2 = this.searchText;
            if ("" != observableString2.f) {
                observableString2.f = "";
                observableString2.d();
            }
            this.searchEvent.l(null);
        } else {
            r.q.b.g.e();
            throw null;
        }
    }

    public final void onLinkClick2(Link link, boolean fromMenu) {
        if (link == null) {
            r.q.b.g.f("link");
            throw null;
        }

        Logger.info(TAG, "onLinkClick() :: Link : " + link);
        this.navigationSource = "from_quick_link";
        this.urlToLoad.f(link.url);
        this.homeVisible.f(false);
        this.hideHomeEvent.l(null);
        // Only menu clicks are logged, tagged with the current tab's fragment tag.
        if (fromMenu) {
            EventManager.instance.logEventWithOrigin("menu_open_link", this.currentFragmentTag);
        }
    }

    public final void selectTab(int position) {
        o.k.n_2 observableInt = this.tabPosition;
        if (position != observableInt.f) {
            observableInt.f = position;
            observableInt.d();
        }
        // Positions other than 0 and 1 still update tabPosition but leave currentFragmentTag and
        // tabName as they were.
        if (position == 0) {
            this.currentFragmentTag = "recents_fragment";
            this.tabName.l("recents");
        } else if (position == 1) {
            this.currentFragmentTag = "bookmark_fragment";
            this.tabName.l("bookmark");
        }
    }

    /**
     * Hides the home UI and shows the browser,
     * loading the Google start page when no URL is set
     */
    public final void showBrowser2() {
        Logger.info(TAG, "showBrowser() :: BrowserViewModel");
        o.k.l observableBoolean = this.homeVisible;
        if (observableBoolean.f) {
            observableBoolean.f(false);
        } else {
            observableBoolean.d();
        }
        String str = this.urlToLoad.f;
        // Only an empty string triggers the start page; a null urlToLoad skips it.
        if (str != null && str.length() == 0) {
            // URL is empty, so go to the Google page
            navigate(this, "https://www.google.com/", null, 2);
        }
        this.hideHomeEvent.l(null);
    }

    public static final class ViewModelFactory extends q0 {
        public final VideoRepository repository;

        public ViewModelFactory(VideoRepository videoRepository) {
            this.repository = videoRepository;
        }

        @Override // o.r.q0
        public <T extends l0> T a(Class<T> cls) {
            // Returns a BrowserViewModel for any non-null class, regardless of which class was
            // requested.
            if (cls != null) {
                return (T) new BrowserViewModel(this.repository);
            }
            r.q.b.g.f("modelClass");
            throw null;
        }
    }
}

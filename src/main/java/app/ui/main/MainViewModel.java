package app.ui.main;

import androidx.lifecycle.LiveData;

import java.util.List;

import app.data.store.AppPrefs;
import app.data.store.VideoRepository;
import app.model.Video;
import app.model.VideoInfo;
import app.sdk.SingleLiveEvent;
import app.logging.Logger;
import o.k.l;
import o.k.m_2;
import o.k.n_2;
import o.r.c0;
import o.r.l0;
import o.r.q0;
import r.q.b.g;

/**
 * Holds main-screen state as observable fields, together with one-shot events that the main
 * activity's observers consume.
 */
public final class MainViewModel extends l0 {
    public static final String TAG;
    public Video selectedVideo;
    public final VideoRepository repository;
    public final n_2 selectedTab = new n_2(0);
    public final l isDownloading;
    public final m_2<String> searchText = new m_2<>();
    public final l isEmptyVisible = new l(true);
    public final l isLoadingVisible = new l(true);
    public final n_2 tabIndex = new n_2(-1);
    public l isTutorialVisible = new l(false);
    public String source = "NA";

    public final SingleLiveEvent<Void> clipboardEvent;
    public final SingleLiveEvent<Video> videoDownloadEvent = new SingleLiveEvent<>();
    public final SingleLiveEvent<Video> downloadRequestEvent = new SingleLiveEvent<>();
    public final SingleLiveEvent<String> urlEvent = new SingleLiveEvent<>();
    public final SingleLiveEvent<Void> drawerOpenEvent = new SingleLiveEvent<>();
    public final SingleLiveEvent<Video> videoSelectedEvent = new SingleLiveEvent<>();
    public final SingleLiveEvent<VideoInfo> videoItemEvent = new SingleLiveEvent<>();
    public final SingleLiveEvent<String> fileNameEvent = new SingleLiveEvent<>();
    public final SingleLiveEvent<Boolean> downloadButtonEvent = new SingleLiveEvent<>();
    public final SingleLiveEvent<Boolean> rateUsEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<String> snackbarEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<Void> tutorialEvent = new SingleLiveEvent<>();
    public LiveData<List<VideoInfo>> videoList = new c0<>();
    public final SingleLiveEvent<Void> permissionEvent = new SingleLiveEvent<>();
    public final SingleLiveEvent<Void> checkPermissionsEvent = new SingleLiveEvent<>();
    public final SingleLiveEvent<String> openBrowserEvent = new SingleLiveEvent<>();
    public final LiveData<Boolean> isDownloadActive;
    public String entryPoint;
    public String analyticsKey;
    public SingleLiveEvent historyEvent;
    public final SingleLiveEvent<Void> tutorialRequestEvent;

    static {
        String tag;
        // Tags longer than 20 characters are shortened
        if (13 > 20) {
            StringBuilder builder = new StringBuilder("Pi_");
            String shortName = "MainViewModel".substring(0, 19);
            tag = builder.append(shortName).toString();
        } else {
            tag = "Pi_" + "MainViewModel";
        }
        TAG = tag;
    }

    /**
     * Checks only that the requested class is non-null, and always builds a MainViewModel with the
     * given repository.
     */
    public static final class MainViewModelFactory extends q0 {
        public final VideoRepository repository;

        public MainViewModelFactory(VideoRepository videoRepository) {
            this.repository = videoRepository;
        }

        @Override
        public <T extends l0> T a(Class<T> cls) {
            if (cls != null) {
                return (T) new MainViewModel(this.repository);
            }
            g.f("modelClass");
            throw null;
        }
    }

    public MainViewModel(VideoRepository videoRepository) {
        this.repository = videoRepository;
        this.isDownloading = new l(false);
        new c0<>();
        AppPrefs appPrefs = AppPrefs.INSTANCE;
        // This is the shared AppPrefs.hasUserRatedLive reference itself, so it follows every later
        // change to that value.
        this.isDownloadActive = AppPrefs.hasUserRatedLive;
        this.clipboardEvent = new SingleLiveEvent<>();
        this.entryPoint = "search";
        this.analyticsKey = "under_five_app_launch";
        this.historyEvent = new SingleLiveEvent<>();
        this.tutorialRequestEvent = new SingleLiveEvent<>();
        n.a.a.a.a.E0(null, 0L, new StartupLiveDataBlock(this, null), 3);
        // Replaces the placeholder set in the field initializer, so videoList must be observed
        // only after construction.
        this.videoList = n.a.a.a.a.E0(null, 0L, new VideoListLiveDataBlock(this, null), 3);
        AppPrefs appPrefs3 = AppPrefs.INSTANCE;
        // The request is set inside the constructor, before any observer can attach, and only
        // until key_show_tutorial has been stored as true.
        if (!appPrefs3.getBooleanPref("key_show_tutorial")) {
            this.tutorialRequestEvent.setValue(null);
        }
        // tabIndex starts at -1 and is set to 2 on every construction.
        this.tabIndex.f(2);
        AppPrefs appPrefs2 = appPrefs3;
        // Writes the stored download path list back under the same key it was read from.
        appPrefs2.saveList("key_download_paths_list", appPrefs2.loadList("key_download_paths_list"));
    }

    /**
     * Switches to tab 0 and records entryPoint before emitting, so observers of openBrowserEvent
     * see the new values; a null link or entry point throws before any state changes.
     */
    public final void openBrowserWithLink(String str, String str2) {
        if (str == null) {
            g.f("link");
            throw null;
        } else if (str2 != null) {
            Logger.info(TAG, "openBrowserWithLink() :: UrlFromOtherApp " + str);
            selectedTab.f(0);
            this.entryPoint = str2;
            this.openBrowserEvent.setValue(str);
        } else {
            g.f("entryPoint");
            throw null;
        }
    }
}

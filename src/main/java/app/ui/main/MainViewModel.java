/*
 * Holds the main screen's state as data-binding observables and its one-shot UI requests as
 * SingleLiveEvents, which the activity's observers in this package react to. The constructor fills
 * videoList from coroutine-backed LiveData, takes the shared rated flag from AppPrefs, may request
 * the tutorial, and sets tabIndex to 2. openBrowserWithLink switches to tab 0, records the entry
 * point and then fires openBrowserEvent. Instances come from MainViewModelFactory, which supplies
 * the VideoRepository.
 */
package app.ui.main;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.lifecycle.CoroutineLiveDataKt;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import java.util.List;

import app.data.store.AppPrefs;
import app.data.store.VideoRepository;
import app.model.Video;
import app.model.VideoInfo;
import app.sdk.SingleLiveEvent;
import app.logging.Logger;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;

public final class MainViewModel extends ViewModel {
    public static final String TAG;
    /**
     * DownloadInfoSheetObserver shows this video in its sheet, not the value emitted to it.
     */
    public Video selectedVideo;
    public final VideoRepository repository;
    /**
     * openBrowserWithLink sets this to 0, and PropertyChangeCallback clears isDownloading while it
     * is 1.
     */
    public final ObservableInt selectedTab = new ObservableInt(0);
    public final ObservableBoolean isDownloading;
    public final ObservableField<String> downloadUrl = new ObservableField<>();
    public final ObservableBoolean isEmptyVisible = new ObservableBoolean(true);
    public final ObservableBoolean isLoadingVisible = new ObservableBoolean(true);
    /**
     * Starts at -1, but the constructor sets it to 2 before the instance is returned.
     */
    public final ObservableInt tabIndex = new ObservableInt(-1);
    public ObservableBoolean isTutorialVisible = new ObservableBoolean(false);
    public String source = "NA";

    public final SingleLiveEvent<Void> backPressEvent;
    public final SingleLiveEvent<Video> videoDownloadEvent = new SingleLiveEvent<>();
    public final SingleLiveEvent<Video> downloadRequestEvent = new SingleLiveEvent<>();
    public final SingleLiveEvent<String> renameEvent = new SingleLiveEvent<>();
    public final SingleLiveEvent<Void> downloadClickEvent = new SingleLiveEvent<>();
    public final SingleLiveEvent<Video> videoSelectedEvent = new SingleLiveEvent<>();
    public final SingleLiveEvent<VideoInfo> openFileEvent = new SingleLiveEvent<>();
    public final SingleLiveEvent<String> playVideoEvent = new SingleLiveEvent<>();
    public final SingleLiveEvent<Boolean> internetAvailableEvent = new SingleLiveEvent<>();
    public final SingleLiveEvent<Boolean> downloadButtonVisibleEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<String> openDrawerEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<Void> closeDrawerEvent = new SingleLiveEvent<>();
    public LiveData<List<VideoInfo>> videoList = new MutableLiveData<>();
    public final SingleLiveEvent<Void> permissionEvent = new SingleLiveEvent<>();
    public final SingleLiveEvent<Void> checkPermissionsEvent = new SingleLiveEvent<>();
    public final SingleLiveEvent<String> openBrowserEvent = new SingleLiveEvent<>();
    /**
     * Assigned the AppPrefs LiveData object itself, so every MainViewModel observes the same rated
     * state.
     */
    public final LiveData<Boolean> hasUserRated;
    public String entryPoint;
    public String analyticsKey;
    public SingleLiveEvent storageGrantedEvent;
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

    public static final class MainViewModelFactory extends ViewModelProvider.NewInstanceFactory {
        public final VideoRepository repository;

        public MainViewModelFactory(VideoRepository videoRepository) {
            this.repository = videoRepository;
        }

        @Override
        public <T extends ViewModel> T create(Class<T> modelClass) {
            // The requested class is only checked for null, and any class yields a MainViewModel
            // cast to T, so callers must ask for MainViewModel.
            if (modelClass != null) {
                return (T) new MainViewModel(this.repository);
            }
            Intrinsics.checkNotNullParameter(null, "modelClass");
            throw null;
        }
    }

    public MainViewModel(VideoRepository videoRepository) {
        this.repository = videoRepository;
        this.isDownloading = new ObservableBoolean(false);
        new MutableLiveData<>();
        this.hasUserRated = AppPrefs.hasUserRatedLive;
        this.backPressEvent = new SingleLiveEvent<>();
        this.entryPoint = "search";
        this.analyticsKey = "under_five_app_launch";
        this.storageGrantedEvent = new SingleLiveEvent<>();
        this.tutorialRequestEvent = new SingleLiveEvent<>();
        CoroutineLiveDataKt.<Integer>liveData(EmptyCoroutineContext.INSTANCE, CoroutineLiveDataKt.DEFAULT_TIMEOUT, (scope, cont) -> new InProgressCountCollector(this).collect(scope, cont));
        // videoList is replaced here by LiveData whose coroutine block delegates to
        // DownloadedVideoCountCollector. The block runs while the LiveData has active observers
        // and is cancelled once it has had none for the default timeout.
        this.videoList = CoroutineLiveDataKt.<List<VideoInfo>>liveData(EmptyCoroutineContext.INSTANCE, CoroutineLiveDataKt.DEFAULT_TIMEOUT, (scope, cont) -> new DownloadedVideoCountCollector(this).collect(scope, cont));
        AppPrefs appPrefs = AppPrefs.INSTANCE;
        // Until TutorialFinishedListener stores true under "key_show_tutorial", every new view
        // model fires tutorialRequestEvent from its constructor.
        if (!appPrefs.getBooleanPref("key_show_tutorial")) {
            this.tutorialRequestEvent.setValue(null);
        }
        this.tabIndex.set(2);
        // Reads the stored download path list and writes it back under the same key.
        appPrefs.saveList("key_download_paths_list", appPrefs.loadList("key_download_paths_list"));
    }

    /**
     * Both arguments are required; a null link or a null entry point throws before any state
     * changes.
     */
    public final void openBrowserWithLink(String link, String entryPoint) {
        if (link == null) {
            Intrinsics.checkNotNullParameter(null, "link");
            throw null;
        } else if (entryPoint != null) {
            Logger.info(TAG, "openBrowserWithLink() :: UrlFromOtherApp " + link);
            // The tab and entryPoint are updated before the event fires, so observers that read
            // them on delivery see the new values.
            selectedTab.set(0);
            this.entryPoint = entryPoint;
            this.openBrowserEvent.setValue(link);
        } else {
            Intrinsics.checkNotNullParameter(null, "entryPoint");
            throw null;
        }
    }
}

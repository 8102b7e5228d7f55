/*
 * Holds the settings screen state: the current download path as an observable field, two
 * SingleLiveEvent signals and the video repository. The path is read once from AppPrefs in the
 * constructor, so later changes to the preference do not reach this field. The nested Factory lets
 * ViewModelProvider build the view model with the repository passed in from the fragment.
 */
package app.settings;

import app.data.store.VideoRepository;
import app.sdk.FileUtil;
import app.sdk.SingleLiveEvent;
import app.data.store.AppPrefs;

import androidx.databinding.ObservableField;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

public final class SettingsViewModel extends ViewModel {
    public static final String TAG;
    /**
     * Observable so that bound views can follow the path; the fragment reads it once for the
     * preference summary.
     */
    public final ObservableField<String> downloadPath;
    public final SingleLiveEvent<Void> navigationEvent;
    public final SingleLiveEvent<Void> restartEvent;
    /**
     * Passed in through Factory.
     */
    public final VideoRepository repository;

    static {
        String tag;
        // Tag is cut when the class name is too long
        if (17 > 20) {
            tag = new StringBuilder("Acme_").append("SettingsViewModel".substring(0, 19)).toString();
        } else {
            // SettingsViewModel has 17 characters, within the 20 limit, so the tag is
            // Acme_SettingsViewModel; SettingsFragment also logs with this tag.
            tag = "Acme_" + "SettingsViewModel";
        }
        TAG = tag;
    }

    /**
     * The path field starts from key_download_path; a null or empty value falls back to
     * FileUtil.videoDir.
     */
    public SettingsViewModel(VideoRepository videoRepository) {
        this.repository = videoRepository;
        this.navigationEvent = new SingleLiveEvent<>();
        this.restartEvent = new SingleLiveEvent<>();
        this.downloadPath = new ObservableField<>();
        new SingleLiveEvent();
        ObservableField<String> pathField = this.downloadPath;
        String storedPath = AppPrefs.INSTANCE.getStringPref("key_download_path");
        String path;
        boolean isEmpty = false;
        // An empty stored string counts as unset, so "" gives FileUtil.videoDir rather than a
        // blank path.
        if (storedPath == null || storedPath.length() == 0) {
            isEmpty = true;
        }
        if (isEmpty) {
            path = FileUtil.videoDir;
        } else {
            path = AppPrefs.INSTANCE.getStringPref("key_download_path");
        }
        pathField.set(path);
    }

    /**
     * Passes the repository given to it into each SettingsViewModel it creates.
     */
    public static final class Factory extends ViewModelProvider.NewInstanceFactory {
        public final VideoRepository repository;

        public Factory(VideoRepository videoRepository) {
            this.repository = videoRepository;
        }

        @Override
        public <T extends ViewModel> T create(Class<T> cls) {
            // Always builds a SettingsViewModel whatever class is requested, so the cast only
            // matches when cls is SettingsViewModel.
            return (T) new SettingsViewModel(this.repository);
        }
    }
}

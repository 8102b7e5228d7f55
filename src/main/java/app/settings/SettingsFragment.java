/*
 * Builds the settings screen from root_preferences and wires each preference click to a listener,
 * and most of the code drives choosing the download directory. A path click goes through
 * DownloadPathClickListener to either the storage choice dialog or straight to
 * showDirectoryPicker; the dialog's OK button reaches onStorageChosen, which opens the picker
 * rooted at internal or SD card storage. The picked folder plus an AcmeVideos child is saved in
 * AppPrefs, appended to the path list and shown as the summary. For an SD card pick without a
 * usable tree URI, a permission dialog is shown, and a document tree result arriving in
 * onActivityResult is stored with a persistable grant.
 */
package app.settings;

import android.app.Activity;
import android.app.Application;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;

import app.analytics.EventManager;
import app.analytics.StorageTypeChangedEvent;
import app.analytics.UserPropertyEvent;
import app.data.store.AppPrefs;
import app.logging.Logger;
import app.sdk.FileUtil;

import com.github.angads25.filepicker.controller.DialogSelectionListener;
import com.github.angads25.filepicker.model.DialogConfigs;
import com.github.angads25.filepicker.model.DialogProperties;
import com.github.angads25.filepicker.view.FilePickerDialog;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.raltator.pivideodownloader.App;

import com.project100pi.video.downloader.videodownloader.R;

import kotlin.jvm.internal.Ref;

import unnamed.ClearDataPreferenceListener;
import unnamed.StoragePermissionDialogListener;

import java.io.File;
import java.util.ArrayList;

public final class SettingsFragment extends PreferenceFragmentCompat {
    public static final String TAG;
    /**
     * Set in onCreatePreferences; the picker callback null-checks it before updating the summary.
     */
    public Preference downloadPathPreference;
    /**
     * Scoped to the host activity through ViewModelProvider(requireActivity()), so the activity
     * and this fragment get the same instance.
     */
    public SettingsViewModel viewModel;

    static {
        String tag;
        // Tag is cut when the class name is too long
        if (16 > 20) {
            tag = new StringBuilder("Acme_").append("SettingsFragment".substring(0, 19)).toString();
        } else {
            // SettingsFragment has 16 characters, within the 20 limit, so the tag is
            // Acme_SettingsFragment.
            tag = "Acme_" + "SettingsFragment";
        }
        TAG = tag;
    }

    /**
     * The preferences live in the file AppPrefs reads (named after the package), and the fragment
     * shares the activity's view model, whose repository clear history uses.
     */
    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        // Has to run before setPreferencesFromResource so the inflated preferences read and write
        // that named file instead of the default one.
        getPreferenceManager().setSharedPreferencesName(requireContext().getPackageName());
        setPreferencesFromResource(R.xml.root_preferences, rootKey);
        // The factory only builds the first instance; later lookups within the same activity
        // return the existing view model.
        viewModel = new ViewModelProvider(requireActivity(), new SettingsViewModel.Factory(((App) requireActivity().getApplication()).getRepository())).get(SettingsViewModel.class);
        downloadPathPreference = findPreference("key_download_path");
        // The first summary comes from the view model, which falls back to FileUtil.videoDir when
        // no path is stored.
        downloadPathPreference.setSummary(viewModel.downloadPath.get());
        downloadPathPreference.setOnPreferenceClickListener(new DownloadPathClickListener(this));
        // The two ClearDataPreferenceListener instances are told apart only by their first
        // argument, 0 for the cache key and 1 for the history key.
        findPreference("key_clear_cache").setOnPreferenceClickListener(new ClearDataPreferenceListener(0, this));
        findPreference("key_clear_history_pref").setOnPreferenceClickListener(new ClearDataPreferenceListener(1, this));
        findPreference("key_clear_cookies").setOnPreferenceClickListener(new ClearCookiesClickListener(this));
    }

    /**
     * Maps the dialog index to a picker root: 0 (Internal Storage) opens the picker with useSdCard
     * false and 1 (SD Card) with true, each also logging a storage type event; any other value
     * does nothing.
     */
    public static final void onStorageChosen(SettingsFragment settingsFragment, int choice) {
        if (choice != 0) {
            if (choice == 1) {
                settingsFragment.showDirectoryPicker(true);
                EventManager.instance.launchInCoroutine(new StorageTypeChangedEvent("sd_card"));
            }
        } else {
            settingsFragment.showDirectoryPicker(false);
            EventManager.instance.launchInCoroutine(new StorageTypeChangedEvent("internal_storage"));
        }
    }

    /**
     * The result comes back through onActivityResult with request code 0.
     */
    public static final void launchDocumentTreePicker(SettingsFragment settingsFragment) {
        // ACTION_OPEN_DOCUMENT_TREE lets the user pick a whole directory tree in the system
        // picker.
        Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT_TREE);
        // read + persistable URI permission
        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION);
        settingsFragment.startActivityForResult(intent, 0);
    }

    /**
     * Shows a single-choice dialog between internal storage and SD card, preselected from
     * isDownloadPathInsideSdCard, and hands the confirmed choice to onStorageChosen.
     */
    public static final void showStorageChoiceDialog(SettingsFragment settingsFragment) {
        String[] items = {"Internal Storage", "SD Card"};
        // checked is the row drawn as ticked; selection is what ChoiceSelectListener overwrites on
        // each tap and StorageChoiceClickListener reads on OK, so both listeners must receive this
        // same object.
        Ref.IntRef checked = new Ref.IntRef();
        checked.element = 0;
        Ref.IntRef selection = new Ref.IntRef();
        selection.element = 0;
        // Both refs start at 1 when the saved path lies on the SD card, so pressing OK without
        // tapping keeps the SD card choice instead of switching to internal.
        if (AppPrefs.INSTANCE.getBooleanPref("isDownloadPathInsideSdCard")) {
            checked.element = 1;
            selection.element = 1;
        }
        Context context = settingsFragment.getContext();
        // With no attached context no dialog appears, and the path click ends here.
        if (context != null) {
            MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(context);
            String title = settingsFragment.getResources().getString(R.string.choose);
            builder.setTitle(title);
            builder.setNegativeButton(settingsFragment.getResources().getString(R.string.cancel), NoOpClickListener.INSTANCE);
            builder.setPositiveButton(settingsFragment.getResources().getString(R.string.ok), new StorageChoiceClickListener(settingsFragment, selection, items, checked));
            // Read after the preference check, so the preselected row is 0 or 1.
            int checkedItem = checked.element;
            ChoiceSelectListener choiceSelectListener = new ChoiceSelectListener(settingsFragment, selection, items, checked);
            builder.setSingleChoiceItems(items, checkedItem, choiceSelectListener);
            builder.show();
        }
    }

    /**
     * Joins two string resources with a blank line into the message; cancel and OK both use
     * StoragePermissionDialogListener, told apart by 0 and 1.
     */
    public static final void showSdCardPermissionDialog(SettingsFragment settingsFragment) {
        StringBuilder messageBuilder = new StringBuilder(settingsFragment.getString(R.string.select_sdcard_from_navigation) + "\n\n");
        messageBuilder.append(settingsFragment.getString(R.string.sd_card_delete_explanation_text));
        String message = messageBuilder.toString();
        // requireContext throws if the fragment is detached, unlike showStorageChoiceDialog, which
        // skips the dialog.
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(settingsFragment.requireContext());
        String title = settingsFragment.getString(R.string.permission_needed);
        builder.setTitle(title);
        builder.setMessage(message);
        builder.setNegativeButton(settingsFragment.getResources().getString(R.string.cancel), new StoragePermissionDialogListener(0, settingsFragment));
        builder.setPositiveButton(settingsFragment.getString(R.string.ok), new StoragePermissionDialogListener(1, settingsFragment));
        builder.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        Uri data;
        // Only the document tree request (code 0) with RESULT_OK is handled; a cancelled picker or
        // any other request code changes nothing.
        if (requestCode == 0 && resultCode == Activity.RESULT_OK) {
            if (!(intent == null || intent.getData() == null)) {
                app.sdk.DebugLogKt.logDebug(intent.getData(), "FILEPATH");
            }
            if (intent != null) {
                data = intent.getData();
            } else {
                data = null;
            }
            // A successful result without a URI throws a NullPointerException before anything is
            // saved.
            if (data == null) {
                throw new NullPointerException();
            }
            AppPrefs appPrefs = AppPrefs.INSTANCE;
            String uri = data.toString();
            // Stored as chosenDirUri, which showDirectoryPicker reads after an SD card pick to
            // decide whether the permission dialog is needed.
            appPrefs.setStringPref("chosenDirUri", uri);
            Logger.info(SettingsViewModel.TAG, "setSdCardTreeUri() :: SettingsViewModel : SdCardTreeUri : " + data.toString() + '}');
            // keep only the read/write grant flags
            int flags = intent.getFlags() & (Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            Activity activity = getActivity();
            if (activity != null) {
                ContentResolver contentResolver = activity.getContentResolver();
                if (contentResolver != null) {
                    // takePersistableUriPermission keeps the grant across device reboots; masking
                    // the result flags keeps them to the read/write bits the method accepts.
                    contentResolver.takePersistableUriPermission(data, flags);
                }
            }
        }
    }

    /**
     * Opens a single-directory picker rooted at FileUtil.storagePath when useSdCard is true, else
     * at FileUtil.videoDir, and on selection saves the new download path and its SD card state.
     */
    public final void showDirectoryPicker(final boolean useSdCard) {
        DialogProperties properties = new DialogProperties();
        properties.selection_mode = DialogConfigs.SINGLE_MODE;
        properties.selection_type = DialogConfigs.DIR_SELECT;
        if (useSdCard) {
            properties.root = new File(FileUtil.storagePath);
        } else {
            properties.root = new File(FileUtil.videoDir);
        }
        properties.extensions = null;
        FilePickerDialog dialog = new FilePickerDialog(getContext(), properties);
        dialog.setTitle("Select directory");
        dialog.setDialogSelectionListener(new DialogSelectionListener() {
            @Override
            public final void onSelectedFilePaths(String[] paths) {
                // Only the first selected path is used, with an AcmeVideos child appended, e.g.
                // picking /sdcard/Movies gives /sdcard/Movies/AcmeVideos.
                String path = new StringBuilder().append(paths[0]).append(File.separator).append("AcmeVideos").toString();
                Preference preference = SettingsFragment.this.downloadPathPreference;
                if (preference != null) {
                    preference.setSummary(path);
                }
                AppPrefs appPrefs = AppPrefs.INSTANCE;
                appPrefs.setStringPref("key_download_path", path);
                // Copies the stored list into a new ArrayList before appending, and each pick adds
                // one entry even when the same path is already listed.
                ArrayList<String> pathList = new ArrayList<>(appPrefs.loadList("key_download_paths_list"));
                pathList.add(path);
                appPrefs.saveList("key_download_paths_list", pathList);
                Logger.info(SettingsViewModel.TAG, "setDownloadPath() :: DownloadPath : " + path + " : & : DownloadPathList : "
                        + AppPrefs.INSTANCE.loadList("key_download_paths_list"));
                // The user property reads the path back from preferences and falls back to
                // videoDir if nothing is stored.
                String currentPath = AppPrefs.INSTANCE.getStringPref("key_download_path");
                if (currentPath == null) {
                    currentPath = FileUtil.videoDir;
                }
                EventManager.instance.launchInCoroutine(new UserPropertyEvent("download_path", currentPath));
                Activity activity = SettingsFragment.this.getActivity();
                if (activity != null) {
                    Application application = activity.getApplication();
                    if (application != null) {
                        // isDownloadPathInsideSdCard follows where the picked path actually lies,
                        // not which row the user chose, and showStorageChoiceDialog uses it to
                        // preselect the row next time.
                        if (SdCardUtil.INSTANCE.isInExtSdCard(application, path)) {
                            AppPrefs.INSTANCE.setBooleanPref("isDownloadPathInsideSdCard", true);
                        } else {
                            AppPrefs.INSTANCE.setBooleanPref("isDownloadPathInsideSdCard", false);
                        }
                    }
                }
                Logger.info(TAG, "setupDownloadPathPreference().setDialogSelectionListener :: DownloadPath : " + path);
                // After an SD card pick, the permission dialog appears when no tree URI is stored
                // (null or empty), or when needsStorageAccess returns true for the path and the
                // stored URI.
                if (useSdCard) {
                    Activity currentActivity = SettingsFragment.this.getActivity();
                    if (currentActivity != null) {
                        Application application = currentActivity.getApplication();
                        if (application != null) {
                            String treeUri = AppPrefs.INSTANCE.getStringPref("chosenDirUri");
                            if (treeUri != null && treeUri.length() != 0) {
                                if (SdCardUtil.INSTANCE.needsStorageAccess(application, path, treeUri)) {
                                    showSdCardPermissionDialog(SettingsFragment.this);
                                }
                            } else {
                                showSdCardPermissionDialog(SettingsFragment.this);
                            }
                        }
                    }
                }
            }
        });
        // Logs the picker properties before the dialog is shown; the selection callback above runs
        // later, on the user's pick.
        Logger.info(TAG, "setupDownloadPathPreference().setOnPreferenceClickListener :: DialogProperties " + properties);
        dialog.show();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}

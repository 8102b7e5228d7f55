/*
 * Hosts the library screen: onCreateView inflates a data-bound layout, attaches two RecyclerView
 * lists (in-progress and completed downloads) fed from MyLibraryViewModel LiveData, and wires each
 * click, download and storage event to an observer. Two view models are used: MyLibraryViewModel
 * scoped to this fragment, and MainViewModel shared with the host activity, which replaces the
 * placeholder field in onCreateView when an activity is present. Each onStart launches a sync of
 * the stored rows against storage. A folder grant is requested through the document-tree picker,
 * and onActivityResult saves the chosen URI, pushes it into the view model and replays the current
 * folder path.
 */
package app.library.progress

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.data.store.AppPrefs
import app.logging.Logger
import app.model.VideoInfo
import app.sdk.FileLocationOpener
import app.sdk.logDebug
import app.ui.binding.FragmentMyLibraryBinding
import app.ui.main.MainViewModel
import com.app.downloader.sdk.ShareUtils
import com.raltator.pivideodownloader.App
import kotlinx.coroutines.launch
import unnamed.DownloadObserver
import unnamed.DownloadPathObserver
import java.io.File

class MyLibraryFragment : Fragment() {

    /**
     * Set in onCreateView; reading it earlier throws because the lateinit field is not yet
     * initialized.
     */
    private lateinit var binding: FragmentMyLibraryBinding

    // The activity's MainViewModel; getViewModel() returns this fragment's MyLibraryViewModel
    @JvmField var viewModel: MainViewModel = MainViewModel(null)
    /**
     * Returns the fragment-scoped MyLibraryViewModel, created by the viewModels delegate on first
     * access, not the MainViewModel field above.
     */
    fun getViewModel() = myLibraryViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentMyLibraryBinding.inflate(inflater, container, false)

        // Set ViewModel and lifecycle owner first
        binding.viewModel = myLibraryViewModel
        binding.lifecycleOwner = this

        // Both adapters start empty and are filled by the LiveData observers below, which replace
        // the whole items list and redraw every row.
        val progressAdapter = ProgressAdapter(ArrayList(0), myLibraryViewModel)
        binding.progressList.layoutManager = LinearLayoutManager(context)
        binding.progressList.adapter = progressAdapter

        val videoAdapter = VideoAdapter(ArrayList(0), myLibraryViewModel)
        binding.videoList.layoutManager = LinearLayoutManager(context)
        binding.videoList.adapter = videoAdapter
        myLibraryViewModel.completedVideos.observe(viewLifecycleOwner) {
            videoAdapter.items = it
            videoAdapter.notifyDataSetChanged()
            // The empty label follows only the completed list, so it shows even while downloads
            // are still in progress.
            binding.emptyLabel.visibility = if (it.isEmpty()) View.VISIBLE else View.GONE
        }

        // Share the activity's MainViewModel while attached
        activity?.let {
            // This must run before any viewModel observer is registered; otherwise those observers
            // would attach to the placeholder instance, which never receives the activity's
            // events.
            viewModel = ViewModelProvider(
                it,
                MainViewModel.MainViewModelFactory((requireContext().applicationContext as App).repository)
            ).get(MainViewModel::class.java)
        }
        Logger.info(TAG, "MyLibraryFragment :: onCreateView()")

        // Storage permission granted: first-run scan of the download folder
        viewModel.storageGrantedEvent.observe(viewLifecycleOwner, StorageLoadObserver<Void>(this))

        myLibraryViewModel.playVideoEvent.observe(viewLifecycleOwner, PlayVideoObserver<String>(this))

        // Delete from the row menu, after a confirmation dialog
        myLibraryViewModel.deleteClickEvent.observe(viewLifecycleOwner, DeleteClickObserver<VideoInfo>(this))

        // listOfNotNull turns a null event into an adapter with no rows; otherwise the new adapter
        // holds just the removed video.
        myLibraryViewModel.videoRemoved.observe(viewLifecycleOwner) { videoInfo ->
            val downloadProgressAdapter = ProgressAdapter(ArrayList(listOfNotNull(videoInfo)), myLibraryViewModel)
            binding.progressList.layoutManager = LinearLayoutManager(context)
            binding.progressList.adapter = downloadProgressAdapter
        }

        myLibraryViewModel.menuClickEvent.observe(viewLifecycleOwner, LibraryTabObserver<Void>(this))

        // Share from the row button or menu
        myLibraryViewModel.shareClickEvent.observe(viewLifecycleOwner) {
            // Null events are ignored; the stored path is wrapped in a File without checking that
            // it exists.
            it?.let { ShareUtils.shareFile(requireActivity(), File(it.filePath)) }
        }

        myLibraryViewModel.locationClickEvent.observe(viewLifecycleOwner) { videoInfo ->
            videoInfo?.let { showFileLocation(File(it.filePath)) }
        }

        // Observe tutorial requests
        viewModel.tutorialRequestEvent.observe(viewLifecycleOwner) { }

        myLibraryViewModel.currentVideo.observe(viewLifecycleOwner, DownloadObserver<Any>(0, this))

        // The same DownloadPathObserver class is registered here with first argument 0, below with
        // 1, and in onActivityResult with 2.
        myLibraryViewModel.cancelWorkEvent.observe(viewLifecycleOwner, DownloadPathObserver<Any>(0, this))

        myLibraryViewModel.downloadStartedEvent.observe(viewLifecycleOwner, DownloadStartedObserver<Any>(this))

        myLibraryViewModel.folderPath.observe(viewLifecycleOwner, DownloadPathObserver<Any>(1, this))
        viewModel.downloadRequestEvent.observe(viewLifecycleOwner, DownloadEventObserver<Any>(this))
        // Cancel and remove clicks go to the same observer type, each through its own instance.
        myLibraryViewModel.cancelClickEvent.observe(viewLifecycleOwner, CancelClickObserver<Any>(this))
        myLibraryViewModel.removeClickEvent.observe(viewLifecycleOwner, CancelClickObserver<Any>(this))
        myLibraryViewModel.inProgressVideos.observe(viewLifecycleOwner) {
            progressAdapter.items = it
            progressAdapter.notifyDataSetChanged()
        }

        myLibraryViewModel.treeUri.observe(viewLifecycleOwner) {
            Logger.debug(TAG, "observe::video sdCardTreeUri: $it")
        }

        myLibraryViewModel.downloadCompleteEvent.observe(viewLifecycleOwner, DownloadCompleteObserver<Any>(this))

        return binding.root
    }

    override fun onStart() {
        super.onStart()
        viewModel.isLoadingVisible.set(false)
        val libraryViewModel = myLibraryViewModel
        // Launched in viewModelScope rather than a view lifecycle scope, so the sync outlives
        // onStop and is cancelled only when the view model is cleared.
        libraryViewModel.viewModelScope.launch {
            libraryViewModel.isLoading.set(false)
            // drops completed rows whose files are gone
            SyncDbWithStorage(libraryViewModel)()
        }
    }

    override fun onPause() {
        super.onPause()
    }

    private val myLibraryViewModel: MyLibraryViewModel by viewModels {
        MyLibraryViewModel.MyLibraryViewModelFactory((requireContext().applicationContext as App).repository)
    }

    // Method to request the user to select a folder using the Storage Access Framework
    @Suppress("DEPRECATION")
    private fun openDocumentTree() {
        // Request code 0 is the one onActivityResult checks for.
        val intent = Intent(Intent.ACTION_OPEN_DOCUMENT_TREE)
        intent.flags =
            (Intent.FLAG_GRANT_READ_URI_PERMISSION
                    or Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION)
        startActivityForResult(intent, 0)
    }

    @Suppress("DEPRECATION")
    private fun showFileLocation(file: File) {
        FileLocationOpener.showFileLocation(requireActivity(), file)
    }

    // Override onActivityResult to handle the result of the document tree selection
    @Deprecated("Deprecated in Java")
    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // A cancelled picker, or any result other than RESULT_OK, leaves the prefs and view model
        // unchanged.
        if (requestCode == 0 && resultCode == Activity.RESULT_OK) {
            data?.data?.let { logDebug(it, "FILEPATH_MyLibrary") }

            // Throws NullPointerException if an OK result carries no URI.
            val sdCardTreeUri = data?.data!!

            // Save the user-selected SD card root URI
            AppPrefs.INSTANCE.setStringPref("chosenDirUri", sdCardTreeUri.toString())
            // The value is read back from prefs, so both LiveData fields receive the stored string
            // rather than the Uri object.
            val chosenDirUri = AppPrefs.getStringPref("chosenDirUri")
            myLibraryViewModel.sdCardUri.value = chosenDirUri
            myLibraryViewModel.treeUri.value = chosenDirUri
            Logger.info(MyLibraryViewModel.TAG, "setSDCardTreeUri() :: SdCardTreeUri $sdCardTreeUri}")

            // Keep the read and write permission across restarts
            val takeFlags = data!!.flags and
                    (Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
            // Masking with the returned intent's flags keeps only what the picker actually
            // granted; takePersistableUriPermission throws SecurityException when asked for a
            // grant that was not offered.
            activity?.contentResolver?.takePersistableUriPermission(sdCardTreeUri, takeFlags)
            // The download that asked for the grant goes on once the path is writable
            myLibraryViewModel.folderPath.value?.let { DownloadPathObserver<Any>(2, this).onChanged(it) }
        }
    }

    companion object {
        /**
         * Lets other classes open the picker, since openDocumentTree is private.
         */
        @JvmStatic fun launchDocumentTreePicker(fragment: MyLibraryFragment) = fragment.openDocumentTree()
        /**
         * Adds a Pi_ prefix and keeps at most 19 characters of longer names; this 17-character
         * name stays whole, giving Pi_MyLibraryFragment.
         */
        @JvmField
        val TAG: String = "MyLibraryFragment".let { name ->
            if (name.length > 20) "Pi_" + name.substring(0, 19) else "Pi_$name"
        }
    }
}

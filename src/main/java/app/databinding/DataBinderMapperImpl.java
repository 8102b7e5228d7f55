/*
 * Connects layout resources to their data-binding classes in three steps. layoutIds turns an
 * R.layout id into a local index, and layoutNames turns that index back into the layout's name.
 * getLayoutId uses both to find a layout from a view tag. getDataBinder uses the index to choose a
 * switch case, which creates the binding only when the view's tag is exactly "layout/<name>_0".
 * collectDependencies adds the base adapters' mapper to this one, and convertBrIdToString looks up
 * names in BR.names.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.binding.ActivityAboutBindingImpl;
import app.ui.binding.ActivityDrawerBindingImpl;
import app.ui.binding.ActivityMainBindingImpl;
import app.ui.binding.VideoPlayerBinding;
import app.ui.binding.WebPageActivityBinding;
import app.ui.binding.DownloadCompleteBindingImpl;
import app.ui.binding.DownloadDialogBinding;
import app.ui.binding.ShimmerButtonsBinding;
import app.ui.binding.QuestionDialogBindingImpl;
import app.ui.binding.RatingDialogBindingImpl;
import app.ui.binding.BookmarksBindingImpl;
import app.ui.binding.HomeFragmentBinding;
import app.ui.binding.HomeBinding2;
import app.ui.binding.MyLibraryFragmentBinding;
import app.ui.binding.FragmentRecentsBindingImpl;
import app.ui.binding.VideoItemBinding;
import app.ui.binding.QuickLinkItemBinding;
import app.ui.binding.RecentItemViewBinding;
import app.ui.binding.VideoItemBinding2;
import app.ui.binding.AppBarBindingImpl;

import com.project100pi.video.downloader.videodownloader.BR;
import com.project100pi.video.downloader.videodownloader.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Maps layout resources to binding classes. layoutIds turns an R.layout id into a local index from
 * 1 to 20, and the switch in getDataBinder must use the same indices.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * The capacity of 20 matches the number of entries the static block adds. SparseIntArray.get
     * returns 0 for a key it does not hold, so local indices start at 1. This is also why
     * getDataBinder treats any result of 0 or less as an unknown layout.
     */
    public static final SparseIntArray layoutIds = new SparseIntArray(20);

    static {
        // Every index must be unique and have a matching case in getDataBinder. Adding a layout means adding
        // both an entry here and a case there.
        layoutIds.put(R.layout.activity_about, 1);
        layoutIds.put(R.layout.activity_base_drawer, 2);
        layoutIds.put(R.layout.activity_main, 3);
        layoutIds.put(R.layout.activity_video_player, 4);
        layoutIds.put(R.layout.activity_web_view, 5);
        layoutIds.put(R.layout.bottomsheet_download_complete, 6);
        layoutIds.put(R.layout.bottomsheet_download_info, 7);
        layoutIds.put(R.layout.btn_download, 8);
        layoutIds.put(R.layout.custom_question_dialog, 9);
        layoutIds.put(R.layout.custom_rating_dialog, 10);
        layoutIds.put(R.layout.fragment_bookmarks, 11);
        layoutIds.put(R.layout.fragment_browser, 12);
        layoutIds.put(R.layout.fragment_home, 13);
        layoutIds.put(R.layout.fragment_my_library, 14);
        layoutIds.put(R.layout.fragment_recents, 15);
        layoutIds.put(R.layout.item_progress, 16);
        layoutIds.put(R.layout.item_quick_link, 17);
        layoutIds.put(R.layout.item_recent, 18);
        layoutIds.put(R.layout.item_video, 19);
        layoutIds.put(R.layout.settings_activity, 20);
    }

    /** Layout names by local index - 1, for getLayoutId. */
    public static final String[] layoutNames = {"activity_about", "activity_base_drawer", "activity_main",
            "activity_video_player", "activity_web_view", "bottomsheet_download_complete", "bottomsheet_download_info",
            "btn_download", "custom_question_dialog", "custom_rating_dialog", "fragment_bookmarks", "fragment_browser",
            "fragment_home", "fragment_my_library", "fragment_recents", "item_progress", "item_quick_link",
            "item_recent", "item_video", "settings_activity"};

    /**
     * Finds the layout resource id whose expected root tag equals the given tag, and returns 0
     * when none does.
     */
    @Override
    public int getLayoutId(String tag) {
        // The loop walks the entries in SparseIntArray order, which is sorted by resource id
        // rather than by local index. This order does not matter, because each entry's name is
        // looked up through its own index. A null tag stops the loop before its first pass.
        for (int i = 0; tag != null && i < layoutIds.size(); i++) {
            // For example, the entry for R.layout.activity_main holds index 3, which gives
            // layoutNames[2] = "activity_main". The expected tag is then "layout/activity_main_0",
            // and a match returns R.layout.activity_main.
            if (tag.equals("layout/" + layoutNames[layoutIds.valueAt(i) - 1] + "_0")) {
                return layoutIds.keyAt(i);
            }
        }
        // 0 is the result when the tag is null or matches no registered layout.
        return 0;
    }

    @Override
    public String convertBrIdToString(int id) {
        return BR.names.get(id);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The list always holds exactly one further mapper, the base adapters' mapper.
        ArrayList<DataBinderMapper> arrayList = new ArrayList<DataBinderMapper>(1);
        // The fully qualified name is needed because that class has the same simple name,
        // DataBinderMapperImpl, as this one.
        arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return arrayList;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // A layout id that was never put into layoutIds reads back as 0, so this mapper returns
        // null instead of creating a binding.
        int localizedLayoutId = layoutIds.get(layoutId);
        if (localizedLayoutId <= 0) {
            return null;
        }
        // The tag must equal the string built for that layout, "layout/" + name + "_0". A tag that
        // belongs to another layout throws IllegalArgumentException in the case below, and the
        // message includes the tag that was received.
        Object tag = view.getTag();
        if (tag != null) {
            switch (localizedLayoutId) {
                // Each case number is the local index from layoutIds, and it must match the layout
                // named in its tag check. If two indices were swapped in only one place, a view
                // would be checked against the wrong tag and would always throw.
                case 1:
                    if ("layout/activity_about_0".equals(tag)) {
                        return new ActivityAboutBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_about is invalid. Received: " + tag);
                case 2:
                    if ("layout/activity_base_drawer_0".equals(tag)) {
                        return new ActivityDrawerBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_base_drawer is invalid. Received: " + tag);
                case 3:
                    if ("layout/activity_main_0".equals(tag)) {
                        return new ActivityMainBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
                case 4:
                    if ("layout/activity_video_player_0".equals(tag)) {
                        return new VideoPlayerBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_video_player is invalid. Received: " + tag);
                case 5:
                    if ("layout/activity_web_view_0".equals(tag)) {
                        return new WebPageActivityBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_web_view is invalid. Received: " + tag);
                case 6:
                    if ("layout/bottomsheet_download_complete_0".equals(tag)) {
                        return new DownloadCompleteBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for bottomsheet_download_complete is invalid. Received: " + tag);
                case 7:
                    if ("layout/bottomsheet_download_info_0".equals(tag)) {
                        return new DownloadDialogBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for bottomsheet_download_info is invalid. Received: " + tag);
                case 8:
                    if ("layout/btn_download_0".equals(tag)) {
                        return new ShimmerButtonsBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for btn_download is invalid. Received: " + tag);
                case 9:
                    if ("layout/custom_question_dialog_0".equals(tag)) {
                        return new QuestionDialogBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for custom_question_dialog is invalid. Received: " + tag);
                case 10:
                    if ("layout/custom_rating_dialog_0".equals(tag)) {
                        return new RatingDialogBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for custom_rating_dialog is invalid. Received: " + tag);
                case 11:
                    if ("layout/fragment_bookmarks_0".equals(tag)) {
                        return new BookmarksBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_bookmarks is invalid. Received: " + tag);
                case 12:
                    if ("layout/fragment_browser_0".equals(tag)) {
                        // The binding class names do not follow the layout names. For example,
                        // fragment_browser creates HomeFragmentBinding and fragment_home creates
                        // HomeBinding2, so this switch is the only place that connects them.
                        return new HomeFragmentBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_browser is invalid. Received: " + tag);
                case 13:
                    if ("layout/fragment_home_0".equals(tag)) {
                        return new HomeBinding2(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
                case 14:
                    if ("layout/fragment_my_library_0".equals(tag)) {
                        return new MyLibraryFragmentBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_my_library is invalid. Received: " + tag);
                case 15:
                    if ("layout/fragment_recents_0".equals(tag)) {
                        return new FragmentRecentsBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_recents is invalid. Received: " + tag);
                case 16:
                    if ("layout/item_progress_0".equals(tag)) {
                        return new VideoItemBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_progress is invalid. Received: " + tag);
                case 17:
                    if ("layout/item_quick_link_0".equals(tag)) {
                        return new QuickLinkItemBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_quick_link is invalid. Received: " + tag);
                case 18:
                    if ("layout/item_recent_0".equals(tag)) {
                        return new RecentItemViewBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_recent is invalid. Received: " + tag);
                case 19:
                    if ("layout/item_video_0".equals(tag)) {
                        return new VideoItemBinding2(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_video is invalid. Received: " + tag);
                case 20:
                    if ("layout/settings_activity_0".equals(tag)) {
                        return new AppBarBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for settings_activity is invalid. Received: " + tag);
            }
            // This is reached only when layoutIds holds an index that has no case in the switch.
            return null;
        }
        // A view without a tag cannot be matched to any layout, so it fails here for every known
        // layout.
        throw new RuntimeException("view must have a tag");
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // A null or empty array, or a layout id that is not in layoutIds, returns null before any
        // view is touched.
        if (views == null || views.length == 0 || layoutIds.get(layoutId) <= 0) {
            return null;
        }
        // Only the first view's tag is checked, and none of the registered layouts is created from
        // several views. A tagged first view therefore still gives null, while an untagged one
        // throws.
        if (views[0].getTag() != null) {
            return null;
        }
        throw new RuntimeException("view must have a tag");
    }
}

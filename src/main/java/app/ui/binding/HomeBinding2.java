/*
 * Binds the home screen layout to a BrowserViewModel by tracking, in a bitmask, which observable
 * view-model fields changed and, on each rebind, reading only those fields and pushing them into
 * views. Field observers, updateViewModel and invalidateAll only set bits and request a rebind.
 * executeBindings snapshots and clears the bits under this object's lock, re-registers observers
 * for the fields it reads, then applies search text, visibility, tab alpha, pager position, quick
 * links and a clipboard popup. Input flows the other way: click listeners reach view-model methods
 * through onItemClick, and an inverse listener writes urlInput's text back into searchText.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.PopupMenu;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;
import com.project100pi.video.downloader.videodownloader.BR;
import com.project100pi.video.downloader.videodownloader.R;

import java.util.List;

import app.browse.tasks.BrowserViewModel;
import app.ui.common.RecyclerBindingKt;
import app.ui.common.UrlMenuItemListener;
import app.ui.common.ViewVisibilityKt;
import app.ui.listeners.RowClickListener;

/**
 * Dirty bits: 0x1 links, 0x2 tabPosition, 0x4 searchText, 0x8 clipboardUrl, 0x10 homeVisible, 0x20
 * viewModel variable, 0x40 full invalidation; each field-driven view group in executeBindings
 * rebinds when its own field bit, 0x20 or 0x40 is set.
 */
public class HomeBinding2 extends AbstractHomeBinding implements RowClickListener.OnRowClickCallback {
    /**
     * Views with no binding expression that are still needed as fields, mapped from view id to
     * their slot in the 13-entry bindings array, slots 8 to 12.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.app_bar_home, 8);
        sViewsWithIds.put(R.id.toolbar_home, 9);
        sViewsWithIds.put(R.id.app_logo, 10);
        sViewsWithIds.put(R.id.search_bar, 11);
        sViewsWithIds.put(R.id.quick_links_subheading, 12);
    }


    // views
    public final CoordinatorLayout coordinator;
    public final AppCompatImageView searchButton;
    // Inverse Binding Event Handlers
    public InverseBindingListener searchTextListener;
    // Others
    public final View.OnClickListener recentsTabListener;
    public final View.OnClickListener bookmarksTabListener;
    public final View.OnClickListener menuIconListener;
    public final View.OnClickListener searchListener;
    /**
     * Starts with every bit set. The constructor's call to invalidateAll() replaces this with 0x40 before the
     * first bind.
     */
    public long mDirtyFlags = -1L;

    /**
     * Collects 13 views from root into one array, with the id-mapped views at slots 8 to 12, then
     * hands it to the private constructor, which casts each slot to its view type.
     */
    public HomeBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13,
                null, sViewsWithIds));
    }
    /**
     * The cast order must match AbstractHomeBinding's constructor parameters; a slot holding a
     * different view type fails with ClassCastException while the binding is built.
     */
    private HomeBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of observed fields, local ids 0 to 4, dispatched in onFieldChange().
        super(bindingComponent, root, 5
                , (AppBarLayout) bindings[8]
                , (LinearLayout) bindings[10]
                , (AppCompatTextView) bindings[6]
                , (AppCompatAutoCompleteTextView) bindings[2]
                , (AppCompatTextView) bindings[12]
                , (AppCompatTextView) bindings[5]
                , (RecyclerView) bindings[4]
                , (MaterialCardView) bindings[11]
                , (AppCompatImageView) bindings[1]
                , (MaterialToolbar) bindings[9]
                , (ViewPager2) bindings[7]
        );
        this.bookmarksTab.setTag(null);
        this.urlInput.setTag(null);
        this.coordinator = (CoordinatorLayout) bindings[0];
        this.coordinator.setTag(null);
        this.searchButton = (AppCompatImageView) bindings[3];
        this.searchButton.setTag(null);
        this.recentsTab.setTag(null);
        this.quickLinksList.setTag(null);
        this.menuIcon.setTag(null);
        this.pager.setTag(null);
        // Stores this binding on the root under the library's dataBinding key, so the binding can
        // be looked up from the root view later.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);


        // Runs on each text change in urlInput once executeBindings attaches it under bit 0x40; it
        // does nothing while the view model or its searchText field is null.
        this.searchTextListener = new InverseBindingListener() {
            @Override
            public void onChange() {
                // write the typed text back into viewModel.searchText
                String typedText = HomeBinding2.this.urlInput.getText().toString();
                // viewModel
                BrowserViewModel viewModel = HomeBinding2.this.viewModel;
                // viewModel != null ? viewModel.searchText : null
                ObservableField<String> viewModelSearchText = null;

                if (viewModel != null) {
                    viewModelSearchText = viewModel.searchText;
                }
                if (viewModelSearchText != null) {
                    // Setting searchText marks bit 0x4 and requests a rebind;
                    // TextViewBindingAdapter.setText skips unchanged text, so this write-back does
                    // not loop.
                    viewModelSearchText.set(typedText);
                }
            }
        };
        // The second argument is the id onItemClick switches on, so each listener must keep the id
        // of its own case there.
        this.recentsTabListener = new RowClickListener(this, 3);
        this.bookmarksTabListener = new RowClickListener(this, 4);
        this.menuIconListener = new RowClickListener(this, 1);
        this.searchListener = new RowClickListener(this, 2);
        // Replaces the bits with 0x40 and requests the first bind, which attaches these listeners
        // and reads every field.
        invalidateAll();
    }
    @Override
    public void updateViewModel(BrowserViewModel viewModel) {
        // The field is written outside the lock; executeBindings copies it to a local so a whole
        // pass uses one view model.
        this.viewModel = viewModel;
        synchronized(this) {
            // 0x20 is in every group mask used in executeBindings(), so a new view model rebinds all views.
            mDirtyFlags |= 0x20L;
        }
        // Nothing reaches the views here: observers of the viewModel property are told, then
        // executeBindings is scheduled.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids 0 to 4 are the ids passed to updateLiveDataRegistration and updateRegistration
        // in executeBindings, one per field; a true return makes the library schedule a rebind,
        // and other ids report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLinks((LiveData) object, fieldId);
            case 1 :
                return onChangeViewModelTabPosition((ObservableInt) object, fieldId);
            case 2 :
                return onChangeViewModelSearchText((ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeViewModelClipboardUrl((ObservableField<String>) object, fieldId);
            case 4 :
                return onChangeViewModelHomeVisible((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLinks(LiveData viewModelLinks, int fieldId) {
        // Only whole-object notifications (BR._all) mark bit 0x1; a change to one named property
        // returns false and triggers no rebind. The four handlers below follow the same rule with
        // bits 0x2, 0x4, 0x8 and 0x10.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTabPosition(ObservableInt viewModelTabPosition, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSearchText(ObservableField<String> viewModelSearchText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelClipboardUrl(ObservableField<String> viewModelClipboardUrl, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHomeVisible(ObservableBoolean viewModelHomeVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
                }
            return true;
        }
        return false;
    }

    @Override
    public final void onItemClick(int callbackId, View view) {
        // Mapping: 3 selects tab 0, 4 selects tab 1, 1 posts a null open-drawer event, 2 runs search.
        // Each one does nothing while viewModel is null. Unknown ids are ignored.
        switch (callbackId) {
            case 3: {
                    // viewModel != null
                    boolean viewModelNotNull = (viewModel) != (null);
                    if (viewModelNotNull) {
                        viewModel.selectTab(0);
                    }
                    break;
                }
            case 4: {
                    // viewModel != null
                    boolean viewModelNotNull = (viewModel) != (null);
                    if (viewModelNotNull) {
                        viewModel.selectTab(1);
                    }
                    break;
                }
            case 1: {
                    // viewModel != null
                    boolean viewModelNotNull = (viewModel) != (null);
                    if (viewModelNotNull) {
                        viewModel.openDrawerEvent.setValue(null);
                    }
                    break;
                }
            case 2: {
                    // viewModel != null
                    boolean viewModelNotNull = (viewModel) != (null);
                    if (viewModelNotNull) {
                        viewModel.search();
                    }
                    break;
                }
        }
    }
    @Override
    public void executeBindings() {
        // Copying then zeroing under the lock means a change arriving mid-pass sets a fresh bit
        // and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // localize variables for thread safety
        BrowserViewModel viewModel = this.viewModel;
        // viewModel.tabPosition == 0 ? 0.4f : 1.0f
        float bookmarksTabAlpha = 0.0F;
        // viewModel != null ? viewModel.links : null
        LiveData viewModelLinks;
        // viewModel.tabPosition value
        int viewModelTabPositionGet;
        // viewModel.searchText value
        String viewModelSearchTextGet;
        // search text is not empty
        boolean searchTextNotEmpty;
        // viewModel.clipboardUrl value
        String viewModelClipboardUrlGet;
        // viewModel.homeVisible value
        boolean viewModelHomeVisibleGet;
        // links are not empty
        boolean linksNotEmpty;
        // viewModel.tabPosition == 1 ? 0.4f : 1.0f
        float recentsTabAlpha;

        // Every mask used below lies within 0x7f, so when none of these seven bits is set the
        // defaults in the else branch never reach a view.
        if((dirtyFlags & 0x7fL) != 0) {


            // 0x61 is the links bit plus the view-model and full-invalidation bits; the same mask
            // gates the quick-links update at the end.
            if((dirtyFlags & 0x61L) != 0) {
                    // read viewModel != null ? viewModel.links : null
                    viewModelLinks = (viewModel) != null ? viewModel.links : null;
                    // Points observation id 0 at the current links LiveData, so after a view-model
                    // swap the old one no longer triggers rebinds.
                    updateLiveDataRegistration(0, viewModelLinks);

                    // Example: a value list of 3 items gives linksNotEmpty true; a null LiveData,
                    // a null value or an empty list gives false.
                    List links = (viewModelLinks) != null ? (List) viewModelLinks.getValue() : null;
                    // read (links != null ? links.size() : 0) > 0
                    linksNotEmpty = ((links != null) ? (links.size()) : (0)) > (0);
            } else {
                    viewModelLinks = null;
                    linksNotEmpty = false;
            }
            // recentsTabAlpha ends at 0.4 only when tab is 1, otherwise 1.0. Example: tab 0 gives
            // bookmarks 0.4 and recents 1.0, and tab 1 gives bookmarks 1.0 and recents 0.4.
            recentsTabAlpha = 0.4F;
            // tabFlags covers bit 0x2 plus 0x20 and 0x40; the alpha values and pager position are
            // applied at the end only under this same mask.
            long tabFlags = dirtyFlags & 0x62L;
            if(tabFlags != 0) {
                    // read viewModel != null ? viewModel.tabPosition : null
                    ObservableInt viewModelTabPosition = (viewModel) != null ? viewModel.tabPosition : null;
                    updateRegistration(1, viewModelTabPosition);

                    // A null tabPosition field reads as 0, so bookmarksTab gets 0.4 and recentsTab
                    // 1.0.
                    viewModelTabPositionGet = (viewModelTabPosition) != null ? viewModelTabPosition.get() : 0;
                    boolean tabPositionIsZero = viewModelTabPositionGet == 0;
                    boolean tabPositionIsOne = viewModelTabPositionGet == 1;
                    if(tabFlags != 0) {
                        if(tabPositionIsZero) {
                                dirtyFlags |= 0x100L;
                        }
                        else {
                                dirtyFlags |= 0x80L;
                        }
                    }
                    if((dirtyFlags & 0x62L) != 0) {
                        if(tabPositionIsOne) {
                                dirtyFlags |= 0x400L;
                        }
                        else {
                                dirtyFlags |= 0x200L;
                        }
                    }
                    // read tabPositionIsZero ? 0.4f : 1.0f
                    bookmarksTabAlpha = ((tabPositionIsZero) ? (0.4F) : (1.0F));
                    if (!tabPositionIsOne) {
                        recentsTabAlpha = 1.0F;
                    }
            } else {
                    // These defaults never reach the views, because the alpha and pager updates
                    // are gated by the same 0x62 mask.
                    viewModelTabPositionGet = 0;
                    recentsTabAlpha = 0.0F;
            }
            if((dirtyFlags & 0x64L) != 0) {
                    // read viewModel != null ? viewModel.searchText : null
                    ObservableField<String> viewModelSearchText = (viewModel) != null ? viewModel.searchText : null;
                    // Observation id 2 now tracks this field, so later set() calls on it reach
                    // onChangeViewModelSearchText.
                    updateRegistration(2, viewModelSearchText);

                    viewModelSearchTextGet = (viewModelSearchText) != null ? viewModelSearchText.get() : null;
                    // Example: "ab" has length 2 and gives true; null or "" gives false, which the
                    // search button's visibility then uses.
                    searchTextNotEmpty = ((viewModelSearchTextGet != null) ? (viewModelSearchTextGet.length()) : (0)) > (0);
            } else {
                    viewModelSearchTextGet = null;
                    searchTextNotEmpty = false;
            }
            if((dirtyFlags & 0x68L) != 0) {
                    // read viewModel != null ? viewModel.clipboardUrl : null
                    ObservableField<String> viewModelClipboardUrl = (viewModel) != null ? viewModel.clipboardUrl : null;
                    // Registering id 3 means a later set() on clipboardUrl marks 0x8 and leads to
                    // a new popup below.
                    updateRegistration(3, viewModelClipboardUrl);

                    // A null clipboard field reads as a null URL, and no popup is built for it.
                    viewModelClipboardUrlGet = (viewModelClipboardUrl) != null ? viewModelClipboardUrl.get() : null;
            } else {
                    viewModelClipboardUrlGet = null;
            }
            if((dirtyFlags & 0x70L) != 0) {
                    // read viewModel != null ? viewModel.homeVisible : null
                    ObservableBoolean viewModelHomeVisible = (viewModel) != null ? viewModel.homeVisible : null;
                    updateRegistration(4, viewModelHomeVisible);

                    // A null homeVisible field reads as false, which is then passed for the
                    // coordinator's visibility.
                    viewModelHomeVisibleGet = (viewModelHomeVisible) != null ? viewModelHomeVisible.get() : false;
            } else {
                    viewModelHomeVisibleGet = false;
            }
        } else {
            viewModelLinks = null;
            recentsTabAlpha = 0.0F;
            viewModelSearchTextGet = null;
            viewModelTabPositionGet = 0;
            viewModelHomeVisibleGet = false;
            searchTextNotEmpty = false;
            viewModelClipboardUrlGet = null;
            bookmarksTabAlpha = 0.0F;
            linksNotEmpty = false;
        }
        if ((dirtyFlags & 0x62L) != 0) {
                // View.setAlpha exists only from API 11, so older builds skip the dimming but
                // still move the pager.
                if(ViewDataBinding.getBuildSdkInt() >= 11) {
                    this.bookmarksTab.setAlpha(bookmarksTabAlpha);
                    this.recentsTab.setAlpha(recentsTabAlpha);
                }
                // The pager follows tabPosition: 0 or 1 from the tab clicks, 0 when the field is
                // null.
                this.pager.setCurrentItem(viewModelTabPositionGet);
        }
        // 0x40 is the bit invalidateAll() sets, so listeners are attached on a full bind, not on each field
        // change.
        if ((dirtyFlags & 0x40L) != 0) {
                this.bookmarksTab.setOnClickListener(this.bookmarksTabListener);
                // Only the inverse listener is passed, so this watcher's sole job is copying
                // urlInput's text into searchText.
                TextViewBindingAdapter.setTextWatcher(this.urlInput, null, null, null, searchTextListener);
                this.searchButton.setOnClickListener(this.searchListener);
                this.recentsTab.setOnClickListener(this.recentsTabListener);
                this.menuIcon.setOnClickListener(this.menuIconListener);
        }
        if ((dirtyFlags & 0x64L) != 0) {
                // The search button is shown only while search text is non-empty.
                TextViewBindingAdapter.setText(this.urlInput, viewModelSearchTextGet);
            ViewVisibilityKt.setVisibility(this.searchButton ,searchTextNotEmpty);
        }
        if ((dirtyFlags & 0x68L) != 0) {
                // offer the clipboard URL in a popup anchored to the url input
                AutoCompleteTextView clipboardAnchor = this.urlInput;
                // A null or empty clipboard URL builds nothing. Otherwise a fresh one-item popup is built
                // on each clipboard URL or view-model change.
                if (viewModelClipboardUrlGet != null && viewModelClipboardUrlGet.length() != 0) {
                    PopupMenu clipboardPopup = new PopupMenu(clipboardAnchor.getContext(), clipboardAnchor);
                    clipboardPopup.getMenu().add(viewModelClipboardUrlGet);
                    clipboardPopup.setOnMenuItemClickListener(new UrlMenuItemListener(viewModel, viewModelClipboardUrlGet));
                    clipboardPopup.show();
                }
        }
        if ((dirtyFlags & 0x70L) != 0) {
                ViewVisibilityKt.setVisibility(this.coordinator ,viewModelHomeVisibleGet);
        }
        if ((dirtyFlags & 0x61L) != 0) {
                // setLinks receives the LiveData itself rather than its list; the list was read
                // above only to compute linksNotEmpty.
                RecyclerBindingKt.setLinks(this.quickLinksList, viewModelLinks);
                ViewVisibilityKt.setVisibility(this.quickLinksList ,linksNotEmpty);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True for any nonzero value, including the all-ones starting value and field bits not
            // yet bound.
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs: 0x40 is in every group mask of executeBindings, so it
            // already covers any field bits it discards.
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any other variable id returns false, telling the caller it is not bound here; a
        // non-BrowserViewModel value for viewModel throws ClassCastException.
        if (BR.viewModel != variableId) return false;
        updateViewModel((BrowserViewModel) variable);
        return true;
    }
}

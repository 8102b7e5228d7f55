package app.browse.tasks;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

public final class HomePagerAdapter extends FragmentStateAdapter {
    public final int pageCount;

    public HomePagerAdapter(Fragment fragment, int pageCount) {
        super(fragment.n(), fragment.T);
        this.pageCount = pageCount;
    }

    /**
     * Position 1 gets the bookmarks page; 0 and every other position get a new recents page, so
     * pageCount 3 gives recents, bookmarks, recents.
     */
    @Override // androidx.viewpager2.adapter.FragmentStateAdapter
    public Fragment q(int position) {
        if (position == 0) {
            RecentsFragment recentsFragment = RecentsFragment.companion;
            return new RecentsFragment();
        } else if (position != 1) {
            RecentsFragment recentsFragment2 = RecentsFragment.companion;
            return new RecentsFragment();
        } else {
            BookmarksFragment bookmarksFragment = BookmarksFragment.companion;
            return new BookmarksFragment();
        }
    }

    /**
     * The page count comes only from the constructor argument.
     */
    @Override // androidx.viewpager2.adapter.FragmentStateAdapter
    public int c() {
        return this.pageCount;
    }
}

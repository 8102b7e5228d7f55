/*
 * ViewPager2 adapter whose page count is fixed by the caller. Position 1 shows bookmarks and every
 * other position shows recents.
 */
package app.browse.tasks;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

public final class HomePagerAdapter extends FragmentStateAdapter {
    public final int pageCount;

    public HomePagerAdapter(Fragment fragment, int pageCount) {
        // The child fragment manager and the host's lifecycle make the pages belong to the host
        // fragment.
        super(fragment.getChildFragmentManager(), fragment.getLifecycle());
        this.pageCount = pageCount;
    }

    @Override
    public Fragment createFragment(int position) {
        // Each call returns a new fragment instance.
        if (position == 0) {
            return new RecentsFragment();
        } else if (position != 1) {
            return new RecentsFragment();
        } else {
            return new BookmarksFragment();
        }
    }

    @Override
    public int getItemCount() {
        return this.pageCount;
    }
}

/*
 * Supplies the fragments for a ViewPager2, with the page count chosen by the caller, using the
 * activity's fragment manager and lifecycle.
 */
package app.ui.main;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.browse.tasks.BrowserFragment;
import app.library.progress.MyLibraryFragment;
import androidx.appcompat.app.AppCompatActivity;

public final class MainPagerAdapter extends FragmentStateAdapter {
    public final int tabCount;

    public MainPagerAdapter(AppCompatActivity activity, int tabCount) {
        super(activity.getSupportFragmentManager(), activity.getLifecycle());
        this.tabCount = tabCount;
    }

    @Override
    public int getItemCount() {
        return this.tabCount;
    }

    @Override
    public Fragment createFragment(int position) {
        // Position 1 gives MyLibraryFragment. Position 0 and every other position give a new
        // BrowserFragment, so with tabCount 3 both page 0 and page 2 are browsers.
        if (position != 0) {
            if (position != 1) {
                return new BrowserFragment();
            }
            return new MyLibraryFragment();
        }
        return new BrowserFragment();
    }
}

package app.browse.tasks;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import app.model.Link;

import com.project100pi.video.downloader.videodownloader.R;

import java.util.ArrayList;
import java.util.List;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

/**
 * Publishes the default quick links to the view model on each emission, with freshly decoded
 * icons.
 */
public final class DefaultLinksObserver<T> implements Observer<Void> {
    public final BrowserFragment homeFragment;

    public DefaultLinksObserver(BrowserFragment browserFragment) {
        this.homeFragment = browserFragment;
    }

    @Override
    public void onChanged(Void unused) {
        Bitmap decodeResource = BitmapFactory.decodeResource(this.homeFragment.getResources(), R.drawable.ic_facebook);
        Bitmap decodeResource2 = BitmapFactory.decodeResource(this.homeFragment.getResources(), R.drawable.ic_instagram);
        Bitmap decodeResource3 = BitmapFactory.decodeResource(this.homeFragment.getResources(), R.drawable.ic_tiktok);
        Bitmap decodeResource4 = BitmapFactory.decodeResource(this.homeFragment.getResources(), R.drawable.ic_twitter);
        BrowserViewModel requireViewModel = BrowserFragment.requireViewModel(this.homeFragment);
        // Icon order is Facebook, Instagram, TikTok, Twitter; the index lookups below depend on
        // it, so Twitter reads index 3.
        List icons = java.util.Arrays.asList(new Bitmap[]{decodeResource, decodeResource2, decodeResource3, decodeResource4});
        MutableLiveData<List<Link>> links = requireViewModel.links;
        ArrayList arrayList = new ArrayList();
        // Each default link gets type 1 and a zero timestamp.
        arrayList.add(new Link("Facebook", "https://m.facebook.com", (Bitmap) icons.get(0), 1, 0L));
        arrayList.add(new Link("Instagram", "https://instagram.com", (Bitmap) icons.get(1), 1, 0L));
        arrayList.add(new Link("Twitter", "https://mobile.twitter.com/home", (Bitmap) icons.get(3), 1, 0L));
        links.setValue(arrayList);
    }
}

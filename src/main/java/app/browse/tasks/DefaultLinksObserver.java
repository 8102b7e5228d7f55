/*
 * When the observed event fires, decodes the brand icons from the fragment's resources and
 * publishes a new list of three default links: Facebook, Instagram and Twitter. Each event
 * replaces viewModel.links with a fresh list.
 */
package app.browse.tasks;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import app.model.Link;

import com.project100pi.video.downloader.videodownloader.R;

import java.util.ArrayList;
import java.util.List;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

public final class DefaultLinksObserver<T> implements Observer<Void> {
    public final BrowserFragment homeFragment;

    public DefaultLinksObserver(BrowserFragment browserFragment) {
        this.homeFragment = browserFragment;
    }

    @Override
    public void onChanged(Void unused) {
        Bitmap facebookIcon = BitmapFactory.decodeResource(this.homeFragment.getResources(), R.drawable.ic_facebook);
        Bitmap instagramIcon = BitmapFactory.decodeResource(this.homeFragment.getResources(), R.drawable.ic_instagram);
        Bitmap tiktokIcon = BitmapFactory.decodeResource(this.homeFragment.getResources(), R.drawable.ic_tiktok);
        Bitmap twitterIcon = BitmapFactory.decodeResource(this.homeFragment.getResources(), R.drawable.ic_twitter);
        BrowserViewModel viewModel = this.homeFragment.getViewModel();
        // The order of this list sets the indexes read below: 0 Facebook, 1 Instagram, 2 TikTok, 3
        // Twitter.
        List icons = java.util.Arrays.asList(new Bitmap[]{facebookIcon, instagramIcon, tiktokIcon, twitterIcon});
        MutableLiveData<List<Link>> links = viewModel.links;
        ArrayList defaultLinks = new ArrayList();
        // Default links use type 1 and timestamp 0, while createLink stamps the current time.
        defaultLinks.add(new Link("Facebook", "https://m.facebook.com", (Bitmap) icons.get(0), 1, 0L));
        defaultLinks.add(new Link("Instagram", "https://instagram.com", (Bitmap) icons.get(1), 1, 0L));
        defaultLinks.add(new Link("Twitter", "https://mobile.twitter.com/home", (Bitmap) icons.get(3), 1, 0L));
        // setValue must run on the main thread, as LiveData requires.
        links.setValue(defaultLinks);
    }
}

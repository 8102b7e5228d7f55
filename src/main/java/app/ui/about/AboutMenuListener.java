/*
 * Handles clicks in the About screen's popup menu. The privacy policy and terms items each open a
 * web view screen with a localized title and a fixed URL from AppUrls, then report the click as
 * handled. Any other item id falls through unhandled.
 */
package app.ui.about;

import android.view.MenuItem;

import app.sdk.AppUrls;

import com.raltator.pivideodownloader.ui.about.AboutActivity;
import com.raltator.pivideodownloader.ui.about.webview.WebViewActivity;
import com.project100pi.video.downloader.videodownloader.R;

import androidx.appcompat.widget.PopupMenu;

public final class AboutMenuListener implements PopupMenu.OnMenuItemClickListener {
    public final AboutActivity activity;

    public AboutMenuListener(AboutActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem it) {
        int itemId = it.getItemId();
        if (itemId == R.id.privacyPolicy) {
            String title = activity.getString(R.string.privacy_policy);
            activity.startActivity(
                    WebViewActivity.createIntent(
                            activity, title, AppUrls.privacyPolicyUrl
                    )
            );
            return true;
        } else if (itemId == R.id.tnc) {
            String title = activity.getString(R.string.terms_and_conditions);
            activity.startActivity(
                    WebViewActivity.createIntent(
                            activity, title, AppUrls.termsUrl
                    )
            );
            return true;
        }

        // Returning false tells the popup menu that this listener did not consume the item.
        return false;
    }
}

package app.browse.tasks;

import app.js.bridge.VideoUrlCallback;
import app.logging.Logger;
import app.sdk.SourceDetector;
import app.ui.main.MainViewModel;

import java.net.MalformedURLException;
import java.net.URL;

import kotlin.jvm.internal.Intrinsics;

/**
 * Takes the necessary action after a video URL is detected
 */
public final class TwitterVideoDetector implements VideoUrlCallback {

    public final BrowserFragment homeFragment;

    public TwitterVideoDetector(BrowserFragment browserFragment) {
        this.homeFragment = browserFragment;
    }

    /**
     * Verify current position is Twitter.com
     */
    @Override
    public void onUrlFound(String url) {
        // A null url ends in an exception before anything is logged or changed.
        if (url == null) {
            Intrinsics.checkNotNullParameter(null, "url");
            throw null;
        }

        Logger.info(BrowserFragment.TAG, "handleVideoDetectEventForTwitter() :: VideoUrl : " + url);
        String currentUrl = this.homeFragment.getViewModel().webViewCurrentUrl.getValue();
        // Acts only while the current page URL is non-null and passes the "twitter.com" check;
        // other pages leave state untouched.
        if (currentUrl != null && currentUrl.contains("twitter.com")) {
            MainViewModel mainViewModel = this.homeFragment.viewModel;
            // isDownloading and downloadUrl are set before the host is parsed, so a malformed
            // current URL leaves them set while source keeps its old value.
            mainViewModel.isDownloading.set(true);
            mainViewModel.downloadUrl.set(url);
            String host;
            try {
                host = new URL(this.homeFragment.getViewModel().webViewCurrentUrl.getValue()).getHost();
            } catch (MalformedURLException e) {
                throw sneakyThrow(e);
            }
            Intrinsics.checkNotNullExpressionValue(host, "URL(browserViewModel.webViewCurrentUrl.value).host");
            mainViewModel.source = SourceDetector.detectPlatform(host);
        }
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

/*
 * Click handler for a snackbar action. It sends a RequestSupportEvent for the host through
 * EventManager's coroutine launcher, dismisses the snackbar, and shows a long toast confirming the
 * request.
 */
package app.browse.tasks;

import android.view.View;
import android.widget.Toast;

import app.analytics.EventManager;
import app.analytics.RequestSupportEvent;

import com.google.android.material.snackbar.Snackbar;
import com.project100pi.video.downloader.videodownloader.R;

public final class RequestClickListener implements View.OnClickListener {
    public final BrowserFragment homeFragment;
    public final String host;
    public final Snackbar snackbar;

    public RequestClickListener(BrowserFragment browserFragment, String host, Snackbar snackbar) {
        this.homeFragment = browserFragment;
        this.host = host;
        this.snackbar = snackbar;
    }

    @Override
    public final void onClick(View view) {
        EventManager eventManager = EventManager.instance;
        // A null host throws before anything is sent, so the snackbar stays open.
        if (host == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "host");
            throw null;
        }
        eventManager.launchInCoroutine(new RequestSupportEvent(host));
        snackbar.dismiss();
        // requireActivity throws IllegalStateException if the fragment is not attached when the
        // click arrives.
        Toast.makeText(this.homeFragment.requireActivity(), this.homeFragment.getResources().getString(R.string.request_sent_toast_message), Toast.LENGTH_LONG).show();
    }
}

/*
 * On click, shows the thanks_for_rating string as a short toast, dismisses the dialog and marks
 * the user as rated in AppPrefs, without opening any store page.
 */
package app.referrer;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import app.data.store.AppPrefs;

import com.project100pi.video.downloader.videodownloader.R;

public final class ThanksClickListener implements android.view.View.OnClickListener {

    @Override public final void onClick(View view) {
        Toast.makeText(this.context, R.string.thanks_for_rating, Toast.LENGTH_SHORT).show();
        this.dialog.dismiss();
        // Unlike the five-star path in RatingBarListener, this sets the rated flag with no store
        // screen having been started.
        AppPrefs.INSTANCE.markUserRated();
    }

    public ThanksClickListener(Context context, androidx.appcompat.app.AlertDialog dialog) {
        this.context = context;
        this.dialog = dialog;
    }

    public final Context context;
    public final androidx.appcompat.app.AlertDialog dialog;
}

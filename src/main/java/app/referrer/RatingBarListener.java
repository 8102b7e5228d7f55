/*
 * Handles star changes in the rating dialog. A five-star rating opens the app's store page, marks
 * the user as rated and closes the dialog. A lower rating enables the dialog's rate button and
 * tints it with the accent color. Either way, an app_rating custom event with the rating as text
 * is handed to EventManager to send in a coroutine. The lower-rating path casts the stored Context
 * to Activity, so that path needs an Activity.
 */
package app.referrer;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Button;
import android.widget.RatingBar;
import android.widget.Toast;

import app.analytics.CustomEvent;
import app.analytics.EventManager;
import app.data.store.AppPrefs;
import app.ui.binding.RatingDialogBinding;

import com.project100pi.video.downloader.videodownloader.R;

import java.util.HashMap;
import java.util.LinkedHashMap;

public final class RatingBarListener implements RatingBar.OnRatingBarChangeListener {

    @Override public final void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        // Only 5.0 or more takes this branch; 4.5 goes to the else branch, which only enables the
        // button.
        if (rating >= 5.0f) {
            Toast.makeText(this.context, R.string.rating_req_toast, Toast.LENGTH_LONG).show();
            Context context = this.context;
            Context appContext = context.getApplicationContext();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(appContext, "context.applicationContext");
            // The store link is built from the application context's package name, with the web
            // store URL tried first.
            Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=" + appContext.getPackageName());
            Intent intent = new Intent("android.intent.action.VIEW", uri);
            // NO_HISTORY keeps the store page out of the back stack once the user leaves it, and
            // MULTIPLE_TASK with NEW_DOCUMENT opens it as its own task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
            try {
                context.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                // Fall back to the market scheme
                Context appContext2 = context.getApplicationContext();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(appContext2, "context.applicationContext");
                Uri uri2 = Uri.parse("market://details?id=" + appContext2.getPackageName());
                // This second start is not inside a try, so if nothing handles the market scheme
                // either, the exception leaves onRatingChanged before the rated flag is set.
                context.startActivity(new Intent("android.intent.action.VIEW", uri2));
            }
            // The rated flag is set only after a store screen was started.
            AppPrefs.INSTANCE.markUserRated();
            this.dialog.dismiss();
        } else {
            Button rateButton = this.binding.rateButton;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(rateButton, "binding.dialogRateButton");
            rateButton.setEnabled(true);
            this.binding.rateButton.setTextColor(((Activity) this.context).getResources().getColor(R.color.colorAccent));
        }

        // Runs after either branch and for every change, since fromUser is not checked; tapping 4
        // stars and then 5 sends two events with ratings 4.0 and 5.0.
        HashMap attributes = new LinkedHashMap();
        attributes.put("rating", String.valueOf(rating));
        EventManager.instance.launchInCoroutine(new CustomEvent("app_rating", attributes));
    }

    public RatingBarListener(Context context, androidx.appcompat.app.AlertDialog dialog, RatingDialogBinding binding) {
        this.context = context;
        this.dialog = dialog;
        this.binding = binding;
    }

    public final Context context;
    public final androidx.appcompat.app.AlertDialog dialog;
    public final RatingDialogBinding binding;
}

/*
 * Opens the feedback screen from a dialog button and then closes that dialog.
 */
package app.referrer;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.raltator.videodownloader.sendfeedbacklibrary.ui.activity.SendFeedBackActivity;

public final class FeedbackClickListener implements android.view.View.OnClickListener {

    @Override public final void onClick(View view) {
        Context context = this.context;
        // A null context throws from checkNotNullParameter before any activity starts or the
        // dialog is dismissed.
        if (context == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "context");
            throw null;
        }
        // The target screen receives fixed string extras under the keys id, support_email and
        // app_name.
        Intent intent = new Intent(context, SendFeedBackActivity.class);
        intent.putExtra("id", "YOUR_APP_ID");
        intent.putExtra("support_email", "support@feedback.example");
        intent.putExtra("app_name", "Clip Grabber");
        context.startActivity(intent);
        // Dismissing comes after startActivity, so the dialog stays open if starting the activity
        // throws.
        this.dialog.dismiss();
    }

    public FeedbackClickListener(Context context, androidx.appcompat.app.AlertDialog dialog) {
        this.context = context;
        this.dialog = dialog;
    }

    public final Context context;
    public final androidx.appcompat.app.AlertDialog dialog;
}

package app.referrer;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.raltator.videodownloader.sendfeedbacklibrary.ui.activity.SendFeedBackActivity;

public final class FeedbackClickListener implements android.view.View.OnClickListener {

    @Override public final void onClick(View view) {
        Context context = this.context;
        // A null context ends in a throw before the activity starts.
        if (context == null) {
            r.q.b.g.f("context");
            throw null;
        }
        Intent intent = new Intent(context, SendFeedBackActivity.class);
        intent.putExtra("id", "YOUR_APP_ID");
        intent.putExtra("support_email", "support@feedback.example");
        intent.putExtra("app_name", "Clip Grabber");
        context.startActivity(intent);
        // The dialog is dismissed only after startActivity returns. If that call throws, the
        // dialog stays open.
        this.dialog.dismiss();
    }

    public FeedbackClickListener(Context context, o.b.k.i dialog) {
        this.context = context;
        this.dialog = dialog;
    }

    public final Context context;
    public final o.b.k.i dialog;
}

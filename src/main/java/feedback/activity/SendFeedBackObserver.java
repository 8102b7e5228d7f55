package feedback.activity;

import com.raltator.videodownloader.sendfeedbacklibrary.data.local.SendFeedBackObj;
import com.raltator.videodownloader.sendfeedbacklibrary.ui.activity.SendFeedBackActivity;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

/**
 * Passes each SendFeedBackObj it observes to SendFeedBackActivity.loadUI for the activity it
 * holds.
 */
public final class SendFeedBackObserver<T> implements Observer {
    public final SendFeedBackActivity activity;

    public SendFeedBackObserver(SendFeedBackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Object value) {
        SendFeedBackObj sendFeedBackObj = (SendFeedBackObj) value;
        // A null value throws NullPointerException here, so loadUI is reached only with a non-null
        // object.
        Intrinsics.checkNotNullExpressionValue(sendFeedBackObj, "it");
        SendFeedBackActivity.loadUI(this.activity, sendFeedBackObj);
    }
}

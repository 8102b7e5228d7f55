package feedback.activity;

import com.raltator.videodownloader.sendfeedbacklibrary.data.local.SendFeedBackObj;
import com.raltator.videodownloader.sendfeedbacklibrary.ui.activity.SendFeedBackActivity;

import o.r.d0;

import r.q.b.g;

/**
 * Passes each emitted SendFeedBackObj, together with the activity, to the static loadUI.
 */
public final class SendFeedBackObserver<T> implements d0 {
    public final SendFeedBackActivity activity;

    public SendFeedBackObserver(SendFeedBackActivity sendFeedBackActivity) {
        this.activity = sendFeedBackActivity;
    }

    @Override // o.r.d0
    public void d(Object obj) {
        // A value of any other type throws ClassCastException before loadUI is reached.
        SendFeedBackObj sendFeedBackObj = (SendFeedBackObj) obj;
        SendFeedBackActivity sendFeedBackActivity = this.activity;
        g.b(sendFeedBackObj, "it");
        SendFeedBackActivity.loadUI(sendFeedBackActivity, sendFeedBackObj);
    }
}

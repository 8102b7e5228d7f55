package app.feedback.logcat;

import android.app.Application;

import com.raltator.videodownloader.sendfeedbacklibrary.data.local.SendFeedBackObj;

import m.a.a0;
import m.a.l0;
import m.a.q_2;

import o.r.a;
import o.r.c0;

import r.q.b.g;

/**
 * Starts loading the feedback data as soon as it is constructed, and publishes the result through
 * feedBackData.
 */
public final class SendFeedBackViewModel extends a {
    public final Application application;
    public final c0<SendFeedBackObj> feedBackData;
    public q_2 job;
    public final a0 scope;

    public SendFeedBackViewModel(Application application2) {
        super(application2);
        if (application2 != null) {
            this.application = application2;
            // job must exist before scope, because scope is built from it. b later passes this
            // same job to r.m.b.d.
            this.job = r.m.b.b(null, 1, null);
            this.scope = r.m.b.a(l0.a().plus(this.job));
            this.feedBackData = new c0<>();
            // The load is launched last so that feedBackData is already assigned when the task
            // writes to it.
            r.m.b.v(this.scope, l0.b_3, null, new LoadFeedBackDataTask(this, null), 2, null);
            return;
        }
        g.f("applicationContext");
        throw null;
    }

    @Override
    public void b() {
        r.m.b.d(this.job, null, 1, null);
    }
}

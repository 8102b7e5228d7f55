package app.feedback.logcat;

import android.app.Application;

import o.r.l0;
import o.r.o0;

import r.q.b.g;

public final class SendFeedBackViewModelFactory implements o0 {
    public final Application application;

    public SendFeedBackViewModelFactory(Application application2) {
        this.application = application2;
    }

    /**
     * Accepts SendFeedBackViewModel or any supertype of it. Any other class throws
     * IllegalArgumentException, and a null class is rejected through g.f.
     */
    @Override // o.r.o0
    public <T extends l0> T a(Class<T> cls) {
        if (cls == null) {
            g.f("modelClass");
            throw null;
        } else if (cls.isAssignableFrom(SendFeedBackViewModel.class)) {
            return (T) new SendFeedBackViewModel(this.application);
        } else {
            throw new IllegalArgumentException("Unknown ViewModel class");
        }
    }
}

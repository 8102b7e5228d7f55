package app.feedback.logcat;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.internal.Intrinsics;

public final class SendFeedBackViewModelFactory implements ViewModelProvider.Factory {
    public final Application application;

    public SendFeedBackViewModelFactory(Application application) {
        this.application = application;
    }

    /**
     * Accepts SendFeedBackViewModel or any supertype of it. Any other class throws
     * IllegalArgumentException, and a null class is rejected through checkNotNullParameter.
     */
    @Override
    public <T extends ViewModel> T create(Class<T> cls) {
        if (cls == null) {
            Intrinsics.checkNotNullParameter(null, "modelClass");
            throw null;
        } else if (cls.isAssignableFrom(SendFeedBackViewModel.class)) {
            return (T) new SendFeedBackViewModel(this.application);
        } else {
            throw new IllegalArgumentException("Unknown ViewModel class");
        }
    }
}

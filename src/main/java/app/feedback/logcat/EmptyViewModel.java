package app.feedback.logcat;

import androidx.lifecycle.ViewModel;

public final class EmptyViewModel extends ViewModel {
    /**
     * Calling onCleared does nothing here, and the class adds no state to ViewModel.
     */
    @Override
    protected void onCleared() {
    }
}

/*
 * Stateless observer that accepts lists of VideoInfo and does nothing with them.
 */
package app.ui.main;

import java.util.List;

import app.model.VideoInfo;
import androidx.lifecycle.Observer;

public final class EmptyListObserver implements Observer<List<? extends VideoInfo>> {

    /**
     * One shared instance is enough because the observer holds no state.
     */
    public static final EmptyListObserver INSTANCE = new EmptyListObserver();

    // Ignores the emitted list
    @Override
    public void onChanged(List<? extends VideoInfo> list) {
    }
}

package app.ui.main;

import java.util.List;

import app.model.VideoInfo;
import o.r.d0;

public final class EmptyListObserver<T> implements d0<List<? extends VideoInfo>> {

    /**
     * Holds no state, so one shared instance can be registered wherever needed.
     */
    public static final EmptyListObserver INSTANCE = new EmptyListObserver();

    // Ignores the emitted list
    @Override
    public void d(List<? extends VideoInfo> list) {
    }
}

/*
 * Holds data-binding observables for the video player screen; bound views refresh when set()
 * changes a value, and as a ViewModel it outlives configuration changes of its owner.
 */
package videoplayer;

import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ObservableLong;
import androidx.lifecycle.ViewModel;

import com.google.android.exoplayer2.SimpleExoPlayer;

/**
 * Observable state starts empty or zero. player is built without an initial value.
 */
public final class VideoPlayerViewModel extends ViewModel {
    public final ObservableField<String> title = new ObservableField<>("");
    public ObservableField<String> url = new ObservableField<String>("");
    public ObservableLong position = new ObservableLong(0L);
    public ObservableInt selectedIndex = new ObservableInt(0);
    /**
     * player.get() returns null until a player is set, so readers must expect null.
     */
    public final ObservableField<SimpleExoPlayer> player = new ObservableField<SimpleExoPlayer>();
}

/*
 * Data-binding callback that clears the view model's isDownloading whenever a watched property
 * changes while selectedTab is 1. The sender and property id are ignored, so any change counts.
 */
package app.ui.main;

import com.raltator.pivideodownloader.ui.main.MainActivity;

import androidx.databinding.Observable;

public final class PropertyChangeCallback extends Observable.OnPropertyChangedCallback {
    public final MainActivity activity;

    public PropertyChangeCallback(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void onPropertyChanged(Observable sender, int propertyId) {
        if (this.activity.getViewModel().selectedTab.get() == 1) {
            this.activity.getViewModel().isDownloading.set(false);
        }
    }
}

/*
 * Shows or hides a button with a 200 ms scale animation, first recording the requested state in
 * the view model's downloadButtonVisibleEvent.
 */
package app.ui.common;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.widget.Button;

import app.ui.main.MainViewModel;

public final class ButtonAnimationsKt {

    public static final void buttonVisible(Button button, boolean visible, MainViewModel viewModel) {

        viewModel.downloadButtonVisibleEvent.setValue(visible);

        if (visible) {
            button.setVisibility(View.VISIBLE);
            // Clearing the listener stops a pending hide callback from setting the button GONE
            // after it was shown again.
            button.animate().scaleX(1f).scaleY(1f).setListener(null).setDuration(200L);
        } else {
            button.animate().scaleX(0f).scaleY(0f).setListener(new AnimatorListenerAdapter() {

                @Override
                public void onAnimationEnd(Animator animation) {
                    button.setVisibility(View.GONE);
                }
            }).setDuration(200L);
        }
    }
}

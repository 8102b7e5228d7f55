/*
 * Declares the binding for the custom_rating_dialog layout, exposing the cancel button, rate
 * button and rating bar as final fields for callers to wire up. It holds no bindable variables,
 * and inflate creates it with no parent view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.project100pi.video.downloader.videodownloader.R;

public abstract class RatingDialogBinding extends ViewDataBinding {

    @NonNull
    public final MaterialButton cancelButton;

    @NonNull
    public final MaterialButton rateButton;

    @NonNull
    public final AppCompatRatingBar ratingBar;

    public RatingDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                  MaterialButton cancelButton, ImageView dialogIcon, TextView messageText, MaterialButton rateButton, TextView titleText, AppCompatRatingBar ratingBar) {
        super(_bindingComponent, _root, _localFieldCount);
                this.cancelButton = cancelButton;
                this.rateButton = rateButton;
                this.ratingBar = ratingBar;
    }

    @NonNull
    public static RatingDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and attachToRoot false, the inflated root is detached and has no
        // parent layout params until the caller places it.
        return (RatingDialogBinding) ViewDataBinding.inflateInternal(inflater, R.layout.custom_rating_dialog, null, false,
                DataBindingUtil.getDefaultComponent());
    }
}

/*
 * Declares the binding for the custom_question_dialog layout, exposing the title, message and both
 * button text views as final fields. There are no bindable variables, so callers fill these views
 * directly after inflate.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.project100pi.video.downloader.videodownloader.R;

public abstract class QuestionDialogBinding extends ViewDataBinding {

    @NonNull
    public final TextView messageText;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView negativeButton;

    @NonNull
    public final TextView positiveButton;

    public QuestionDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                  ImageView dialogIcon, TextView messageText, TextView titleText, TextView negativeButton, TextView positiveButton) {
        super(_bindingComponent, _root, _localFieldCount);
                this.messageText = messageText;
                this.titleText = titleText;
                this.negativeButton = negativeButton;
                this.positiveButton = positiveButton;
    }

    @NonNull
    public static QuestionDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflating with a null parent and attachToRoot false leaves the root detached, so the
        // caller must place it, for example as a dialog's content view.
        return (QuestionDialogBinding) ViewDataBinding.inflateInternal(inflater, R.layout.custom_question_dialog, null, false,
                DataBindingUtil.getDefaultComponent());
    }
}

package app.feedback;

import androidx.lifecycle.Observer;

/**
 * Receives strings and appends each one, as a line, to the dialog's logString.
 */
public final class TextAppender<T> implements Observer<T> {
    public final FeedBackDialog dialog;

    public TextAppender(FeedBackDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onChanged(T value) {
        // Each emitted value must be a String, or the cast throws ClassCastException.
        String line = (String) value;
        this.dialog.logString.append(line);
        this.dialog.logString.append('\n');
    }
}

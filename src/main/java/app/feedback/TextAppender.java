package app.feedback;

import androidx.lifecycle.Observer;

/**
 * Receives strings and appends each one, as a line, to the dialog's logString.
 */
public final class TextAppender<T> implements Observer<T> {
    public final FeedBackDialog activity;

    public TextAppender(FeedBackDialog appCompatActivity) {
        this.activity = appCompatActivity;
    }

    @Override
    public void onChanged(T obj) {
        // Each emitted value must be a String, or the cast throws ClassCastException.
        String str = (String) obj;
        this.activity.logString.append(str);
        this.activity.logString.append('\n');
    }
}

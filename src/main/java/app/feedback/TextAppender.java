package app.feedback;

import o.r.d0;

/**
 * Receives strings and appends each one unchanged to the dialog's logString.
 */
public final class TextAppender<T> implements d0 {
    public final FeedBackDialog activity;

    public TextAppender(FeedBackDialog appCompatActivity) {
        this.activity = appCompatActivity;
    }

    @Override // o.r.d0
    public void d(Object obj) {
        // Each emitted value must be a String, or the cast throws ClassCastException.
        String str = (String) obj;
        this.activity.logString.append(str);
    }
}

package app.feedback.logcat;

import o.r.l0;

public final class EmptyViewModel extends l0 {
    /**
     * Calling b does nothing here, and the class adds no state to l0.
     */
    @Override // o.r.l0
    public void b() {
    }
}

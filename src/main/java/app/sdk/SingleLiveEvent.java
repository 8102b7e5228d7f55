package app.sdk;

import android.util.Log;

import java.util.concurrent.atomic.AtomicBoolean;

import o.r.c0;
import o.r.d0;
import o.r.t_2;
import r.q.b.g;

/**
 * Delivers each value set through l() at most once, to whichever wrapped observer sees it first.
 * Other observers skip it.
 */
public final class SingleLiveEvent<T> extends c0<T> {
    public final AtomicBoolean pending = new AtomicBoolean(false);

    // Each value set is delivered at most once.
    @Override
    public void f(t_2 owner, final d0<? super T> observer) {
        if (owner == null) {
            g.f("owner");
            throw null;
        }
        if (e()) {
            Log.w("SingleLiveEvent", "Multiple observers registered but only one will be notified of changes.");
        }
        super.f(owner, new d0<T>() {
            @Override
            public final void d(T value) {
                if (SingleLiveEvent.this.pending.compareAndSet(true, false)) {
                    observer.d(value);
                }
            }
        });
    }

    @Override
    public void l(T value) {
        // Set before super.l so the flag is already true when observers are called.
        this.pending.set(true);
        super.l(value);
    }
}

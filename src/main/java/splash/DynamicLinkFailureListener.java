package splash;

import app.logging.Logger;

import c.j.a.e.k.d;

import com.raltator.pivideodownloader.ui.splash.SplashActivity;

/**
 * Stateless singleton. Failures are only logged and never reach the crash log task.
 */
public final class DynamicLinkFailureListener implements d {
    public static final DynamicLinkFailureListener INSTANCE = new DynamicLinkFailureListener();

    @Override
    public final void c(Exception exc) {
        Logger.warn(SplashActivity.TAG, "getDynamicLink:onFailure", exc);
    }
}

/*
 * A stateless failure listener that only logs the exception under the splash activity's tag.
 */
package splash;

import app.logging.Logger;

import com.google.android.gms.tasks.OnFailureListener;

import com.raltator.pivideodownloader.ui.splash.SplashActivity;

public final class DynamicLinkFailureListener implements OnFailureListener {
    /**
     * Holding no state, one shared instance serves every task.
     */
    public static final DynamicLinkFailureListener INSTANCE = new DynamicLinkFailureListener();

    @Override
    public final void onFailure(Exception exc) {
        Logger.warn(SplashActivity.TAG, "getDynamicLink:onFailure", exc);
    }
}

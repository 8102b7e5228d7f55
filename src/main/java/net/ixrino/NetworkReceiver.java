/*
 * Turns connectivity broadcasts into a yes/no callback. On each broadcast it reads the active
 * network and reports whether that network is both available and connected. The intent is ignored,
 * so the receiver can also be called directly with a null intent to get the current state.
 */
package net.ixrino;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.lang.ref.WeakReference;

public class NetworkReceiver extends BroadcastReceiver {

    public WeakReference<ConnectivityCallback> callbackRef;

    @Override
    public void onReceive(Context context, Intent intent) {
        // The callback is held weakly. Once it has been collected, broadcasts are ignored instead
        // of keeping the owner alive.
        ConnectivityCallback callback = callbackRef.get();
        if (callback != null) {
            ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetwork = manager.getActiveNetworkInfo();
            // No active network gives false, and a network that exists but is not connected gives
            // false as well.
            callback.onNetworkChanged(activeNetwork != null && activeNetwork.isAvailable() && activeNetwork.isConnected());
        }
    }

    public interface ConnectivityCallback {
        void onNetworkChanged(boolean isConnected);
    }
}

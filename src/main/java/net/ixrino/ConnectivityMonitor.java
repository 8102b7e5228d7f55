package net.ixrino;

import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Monitor that provides information about internet connection and notifies listeners of changes.
 * A network change triggers an http request that checks whether the Internet is actually reachable.
 * Listeners are held by weak references; once none are left, the receiver is released.
 */
public final class ConnectivityMonitor implements NetworkReceiver.ConnectivityCallback {
    

    /**
     * Volatile so the double-checked null test in getInstance never sees a half-built monitor.
     */
    public static volatile ConnectivityMonitor instance;
    public static final Object lock = new Object();

    public boolean registered = false;
    // network change receiver
    public NetworkReceiver receiver;
    // holder for callback of internet checking task
    public ResultCallback<Boolean> pendingCallback;
    // weak reference to the application context
    public WeakReference<Context> contextRef;

    public List<WeakReference<ConnectivityListener>> listeners;
    // last notified network connectivity
    public boolean connected = false;
    // whether monitor checked state at least once
    public boolean checked = false;

    public ConnectivityMonitor(Context context) {
        // Only the application context is kept, so no Activity passed in is ever referenced.
        context = context.getApplicationContext();
        contextRef = new WeakReference<>(context);
        listeners = new ArrayList<>();
    }

    
    /**
     * Gets instance of current monitor.
     *
     * @param context - must not be null; its application context is kept.
     */
    public static ConnectivityMonitor getInstance(Context context) {
        if (context == null) {
            throw new NullPointerException("context can not be null");
        }

        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new ConnectivityMonitor(context);
                }
            }
        }

        return instance;
    }

    /**
     * Handles network changes.
     *
     * @param isConnected whether the active network is available and connected; can be true even if
     *                    there is no Internet connection
     */
    @Override
    public void onNetworkChanged(boolean isConnected) {
        // A connected network still gets the HTTP check. Its result arrives later, on the main
        // thread.
        if (isConnected) {
            // Only this field holds the callback strongly. Once it is replaced or released, an
            // older task's result may be dropped.
            pendingCallback = new ResultCallback<Boolean>() {
                @Override
                public void onResult(Boolean hasInternet) {
                    pendingCallback = null;
                    // Listeners hear the first result, and after that only results that differ
                    // from connected.
                    if (!checked || hasInternet != connected) {
                        notifyListeners(hasInternet);
                        checked = true;
                    }
                }
            };
            new InternetCheckTask(pendingCallback).execute();
        } else if (!checked || isConnected != connected) {
            notifyListeners(false);
            checked = true;
        }
    }

    /**
     * Adds a listener; the first one registers the network receiver, which checks at once. Later
     * ones hear the last known state if a check has already run.
     */
    public void addInternetConnectivityListener(ConnectivityListener listener) {
        if (listener == null) return;
        listeners.add(new WeakReference<>(listener));
        Context context = contextRef.get();
        if (!registered && context != null) {
            receiver = new NetworkReceiver();
            receiver.callbackRef = new WeakReference<NetworkReceiver.ConnectivityCallback>(this);
            context.registerReceiver(receiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
            registered = true;
            receiver.onReceive(context, null);
        } else if (checked) {
            listener.onConnectivityChanged(connected);
        }
    }

    /**
     * Removes the listener; once none are left, the receiver is released.
     */
    public void removeInternetConnectivityChangeListener(ConnectivityListener listener) {
        Iterator<WeakReference<ConnectivityListener>> iter = listeners.iterator();
        while (iter.hasNext()) {
            ConnectivityListener target = iter.next().get();
            if (target == null || target == listener) iter.remove();
        }
        if (listeners.size() == 0) release();
    }

    public final void notifyListeners(boolean hasInternet)
    {
        // Recorded before listeners run, even when none are left.
        connected = hasInternet;
        if (listeners == null) return;
        final Iterator<WeakReference<ConnectivityListener>> iter = listeners.iterator();
        while (iter.hasNext())
        {
            final WeakReference<ConnectivityListener> ref = iter.next();
            // Null or cleared references are removed while iterating, so the list shrinks in
            // place.
            if (ref == null)
            {
                iter.remove();
            }
            else
            {
                ConnectivityListener target = ref.get();
                if (target == null)
                {
                    iter.remove();
                }
                else
                {
                    target.onConnectivityChanged(hasInternet);
                }
            }
        }
        // Once no live listeners remain, the receiver is released and registered is reset.
        if(listeners.size()==0)
            release();
    }

    public final void release() {
        Context context = contextRef.get();
        if (context != null) {
            if (receiver != null) {
                if (registered) {
                    try {
                        // Unregistering a receiver that is not registered throws
                        // IllegalArgumentException. Ignoring it lets release run more than once.
                        context.unregisterReceiver(receiver);
                    } catch (IllegalArgumentException ignored) {
                    }
                    if (receiver.callbackRef != null) {
                        // Clearing the reference keeps a late broadcast from reaching this
                        // monitor.
                        receiver.callbackRef.clear();
                    }
                }
            }
        }
        receiver = null;
        registered = false;
        pendingCallback = null;
    }
}

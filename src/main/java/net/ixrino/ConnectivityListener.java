/*
 * Receives reachability changes of the real Internet, not just of the local network link.
 */
package net.ixrino;

public interface ConnectivityListener {
    void onConnectivityChanged(boolean hasInternet);
}

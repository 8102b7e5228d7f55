/*
 * Two callbacks: one ends the player, one handles a dismissal.
 */
package app.ui.dialog;

public interface PlayerCallback {
    void finishPlayer();
    void onDismiss();
}

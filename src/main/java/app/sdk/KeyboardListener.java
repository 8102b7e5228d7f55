/*
 * Callback told whether the soft keyboard is now judged open.
 */
package app.sdk;

public interface KeyboardListener {
    void onVisibilityChanged(boolean isOpen);
}

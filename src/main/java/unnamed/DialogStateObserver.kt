/*
 * Reacts to an observed change by toggling a BrowserFragment's browserHidden flag and its web
 * view, ignoring the value itself. Kind 0 sets the flag and pauses the web view. Kinds 1 and 2
 * clear the flag and hide the soft keyboard while the fragment is visible to the user. Kind 1 also
 * resumes the web view. The target must be a BrowserFragment, or the casts throw.
 */
package unnamed

import android.content.Context
import android.view.inputmethod.InputMethodManager
import app.browse.tasks.BrowserFragment
import androidx.lifecycle.Observer

// kind 0: a dialog opened; kind 1: it closed and the web view resumes; kind 2: it closed
class DialogStateObserver<T>(
        @JvmField val kind: Int,
        @JvmField val target: Any?
) : Observer<T> {
    /**
     * Only kind decides the action; the same instance behaves identically for every value it is
     * notified with.
     */
    override fun onChanged(value: T) {
        if (kind != 0) {
            if (kind != 1) {
                if (kind != 2) {
                    throw NullPointerException()
                }
                (target as BrowserFragment).getViewModel().browserHidden.set(false)
                val fragment = target as BrowserFragment
                // The keyboard is hidden only while visibleToUser is true; requireActivity would
                // throw if the fragment were detached.
                if (fragment.visibleToUser) {
                    val activity = fragment.requireActivity()
                    val window = activity.window
                    val decorView = window.decorView
                    // The soft keyboard is hidden using the decor view's window token with flags
                    // 0.
                    val systemService = activity.getSystemService(Context.INPUT_METHOD_SERVICE)
                    (systemService as InputMethodManager).hideSoftInputFromWindow(decorView.windowToken, 0)
                }
                return
            }

            (target as BrowserFragment).getViewModel().browserHidden.set(false)
            val fragment = target as BrowserFragment
            if (fragment.visibleToUser) {
                val activity = fragment.requireActivity()
                val window = activity.window
                val decorView = window.decorView
                val systemService = activity.getSystemService(Context.INPUT_METHOD_SERVICE)
                (systemService as InputMethodManager).hideSoftInputFromWindow(decorView.windowToken, 0)
            }
            (target as BrowserFragment).binding.webView.onResume()
            return
        }
        (target as BrowserFragment).getViewModel().browserHidden.set(true)
        (target as BrowserFragment).pauseWebView()
    }
}

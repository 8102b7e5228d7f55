/*
 * Shows the soft keyboard when the search field gains focus and hides it when focus leaves. Hiding
 * happens only while the owning BrowserFragment is added and reports itself visible.
 */
package app.browse.tasks

import android.app.Activity
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

class SearchFocusListener(private val fragment: BrowserFragment): View.OnFocusChangeListener {
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        if (hasFocus) {
            // Open keyboard
            val imm = fragment.requireActivity().getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
            // The listener must be attached to an EditText, otherwise this cast throws.
            imm.showSoftInput((v as EditText), InputMethodManager.SHOW_IMPLICIT)
        } else {
            // hide keyboard
            if (fragment.visibleToUser && fragment.isAdded) {
                val activity = fragment.requireActivity()
                val windowView = activity.window.decorView
                val imm = activity.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(windowView.windowToken, 0)
            }
        }
    }
}

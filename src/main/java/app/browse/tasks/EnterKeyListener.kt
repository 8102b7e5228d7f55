/*
 * Handles the Enter key for the fragment's two URL inputs, with the constructor kind choosing the
 * action: the home input runs a search, and the top bar navigates to loadedUrl and then hides the
 * home view.
 */
package app.browse.tasks

import android.view.KeyEvent
import android.view.View
import android.widget.EditText

class EnterKeyListener(val kind: Int,
               private val fragment: BrowserFragment): View.OnKeyListener {
    companion object {
        const val HOME_INPUT = 0
        const val TOP_INPUT = 1
    }

    /**
     * Enter is consumed on both key-down and key-up, but acts only on ACTION_DOWN with non-empty
     * text; other keys return false.
     */
    override fun onKey(v: View?, keyCode: Int, event: KeyEvent?): Boolean =
        when (kind){
            HOME_INPUT -> {
                if (keyCode == KeyEvent.KEYCODE_ENTER) {
                    if (event?.action == KeyEvent.ACTION_DOWN && (v as EditText).text.isNotEmpty()) {
                        fragment.getViewModel().search()
                    }
                    true
                }
                else false
            }
            TOP_INPUT -> {
                if (keyCode == KeyEvent.KEYCODE_ENTER) {
                    if (event?.action == KeyEvent.ACTION_DOWN && (v as EditText).text.isNotEmpty()) {
                        fragment.getViewModel().apply {
                            // The navigation is issued before hideHomeEvent, and the URL comes
                            // from loadedUrl rather than from the field's text.
                            navigate(loadedUrl.get())
                            hideHomeEvent.value = null
                        }
                    }
                    true
                }
                else false
            }
            else -> throw IllegalStateException()
        }
}

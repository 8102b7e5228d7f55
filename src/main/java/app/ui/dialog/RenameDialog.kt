/*
 * Shows a modal dialog with one single-line text field, prefilled with the current file name, for
 * editing that name. An input filter drops some punctuation as it is typed. After the dialog is
 * shown the keyboard is forced open, and each button toggles it again. OK passes the text field to
 * the caller's listener, which reads the new name from it.
 */
package app.ui.dialog

import android.content.Context
import android.content.DialogInterface
import android.text.InputFilter
import android.text.InputType
import android.text.Spanned
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.LinearLayout
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import com.project100pi.video.downloader.videodownloader.R

object RenameDialog {
    object FileNameFilter : InputFilter {
        // Rejects input whose whole text is one of the blocked characters
        override fun filter(source: CharSequence?, start: Int, end: Int, dest: Spanned?, dstart: Int, dend: Int): CharSequence? {
            // This is a substring test on the whole inserted text. A typed "?" or a pasted "<>"
            // matches and is dropped by returning empty, while a paste like "a?" does not match
            // and is kept. Returning null accepts the text unchanged.
            if (source != null && "?:/~<>;,[]{}+-`".contains("" + source)) {
                return ""
            }
            return null
        }
    }

    @JvmStatic
    fun showRenameDialog(context: Context, oldFileName: String?, onOkButtonClick: View.OnClickListener) {
        val input = EditText(context)
        input.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        input.setText(oldFileName)
        // Puts the cursor after the prefilled name.
        input.setSelection(input.text.length)
        input.setTextColor(ContextCompat.getColor(context, R.color.text_primary))
        input.filters = arrayOf<InputFilter>(FileNameFilter)
        input.imeOptions = EditorInfo.IME_ACTION_DONE
        input.inputType = InputType.TYPE_TEXT_FLAG_CAP_SENTENCES
        input.setSingleLine()
        val container = LinearLayout(context)
        container.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        container.orientation = LinearLayout.VERTICAL
        container.setPadding(80, 40, 80, 20)
        container.addView(input)
        val builder = AlertDialog.Builder(context, R.style.AlertDialogTheme)
        builder.setTitle(context.getString(R.string.video_rename_title))
        builder.setNegativeButton(context.getString(android.R.string.cancel)) { _, _ ->
            val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0)
        }
        builder.setPositiveButton(context.getString(android.R.string.ok)) { _, _ ->
            val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0)
            // The EditText itself is passed as the clicked view, so the listener reads the edited
            // name from it.
            onOkButtonClick.onClick(input)
        }
        builder.setView(container)
        val dialog = builder.create()
        dialog.show()
        input.requestFocus()
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // A forced keyboard stays up until it is toggled again, which is why both button handlers
        // call toggleSoftInput.
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)
        // The buttons can only be fetched after show(), so their colours are set here rather than
        // on the builder.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(context, R.color.white))
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(ContextCompat.getColor(context, R.color.white))
    }
}

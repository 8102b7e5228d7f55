/*
 * Takes the clicked EditText's trimmed text as the new title for the selected video, and shows a
 * long toast instead when the text is blank.
 */
package app.ui.main

import android.view.View
import android.widget.EditText
import android.widget.Toast

class RenameClickListener(
    private val host: RenameDialogObserver
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val edit = v as EditText
        val title = edit.text.toString().trim()
        if (title.isEmpty()) {
            val errorMessage = "FileName can't be empty"
            Toast.makeText(host.activity, errorMessage, Toast.LENGTH_LONG).show()
            return
        }
        val viewModel = host.activity.viewModel
        // If no video is selected, nothing changes.
        viewModel.selectedVideo?.let { it.setTitle(title) }
    }
}

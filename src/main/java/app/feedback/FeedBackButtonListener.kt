package app.feedback

import android.content.DialogInterface
import com.raltator.videodownloader.sendfeedbacklibrary.ui.activity.SendFeedBackActivity

/**
 * Listener for the Ok and Cancel buttons of the FeedBackDialog.
 * Mode 1 sends the feedback mail, mode 0 discards the chosen options
 * and pops the option dialogs; both then finish the activity.
 */
class FeedBackButtonListener(private val mode: Int, private val owner: FeedBackDialog) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        when (mode) {
            0 -> {
                owner.resetToOptions()
                (owner.activity as SendFeedBackActivity).choices.clear()
                owner.activity?.finish()
            }
            1 -> {
                // sendFeedBackMail already clears the choices and pops the dialogs, so only
                // finishing is left.
                owner.sendFeedBackMail()
                owner.activity?.finish()
            }
        }
    }

}

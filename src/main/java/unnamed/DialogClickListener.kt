/*
 * Turns a click inside an existing AlertDialog into a follow-up AlertDialog, choosing between two
 * layouts by kind. Each branch inflates its binding with the activity's layout inflater, builds a
 * cancelable dialog around the binding's root, and hands every button or rating bar a listener
 * that holds the activity and the new dialog. Only after the new dialog is shown is the original
 * dialog dismissed.
 */
package unnamed

import android.app.Activity
import android.view.View
import androidx.appcompat.app.AlertDialog
import app.referrer.CancelClickListener
import app.referrer.DismissClickListener
import app.referrer.FeedbackClickListener
import app.referrer.NoOpDismissListener
import app.referrer.RatingBarListener
import app.referrer.ThanksClickListener
import app.ui.binding.QuestionDialogBinding
import app.ui.binding.RatingDialogBinding
import com.project100pi.video.downloader.videodownloader.R

// kind 0 opens the rating dialog, kind 1 the feedback question dialog; both dismiss the current dialog
class DialogClickListener(
        @JvmField val kind: Int,
        @JvmField val context: Any?,
        @JvmField val dialog: Any?
) : View.OnClickListener {
    /**
     * Any kind other than 0 or 1 throws NullPointerException. The context must be an Activity and
     * the dialog an AlertDialog, or the casts throw.
     */
    override fun onClick(view: View) {
        // The rating branch is in the else, so only kind 0 reaches it; every value other than 0
        // and 1 falls into the throw below.
        if (kind != 0) {
            if (kind != 1) {
                throw NullPointerException()
            }

            val activity = context as Activity
            val binding = QuestionDialogBinding.inflate(activity.layoutInflater)

            val builder = AlertDialog.Builder(activity)
            builder.setView(binding.root)
            builder.setCancelable(true)
            // The dialog is created before any listener is wired, so each listener receives the
            // exact instance it later acts on.
            val alertDialog = builder.create()

            // All four labels are set in code from string resources rather than taken from the
            // layout.
            binding.titleText.text = activity.resources.getString(R.string.help_us)
            binding.messageText.text = activity.resources.getString(R.string.mind_giving_feedback)
            binding.positiveButton.text = activity.resources.getString(R.string.ok_sure)
            binding.negativeButton.text = activity.resources.getString(R.string.no_thanks)

            binding.positiveButton.setOnClickListener(FeedbackClickListener(activity, alertDialog))
            binding.negativeButton.setOnClickListener(CancelClickListener(activity, alertDialog))

            // The new dialog is shown before the cast on the old one, so if that cast fails the
            // new dialog remains open.
            alertDialog.show()
            (dialog as AlertDialog).dismiss()
        } else {
            val activity = context as Activity
            val binding = RatingDialogBinding.inflate(activity.layoutInflater)

            val builder = AlertDialog.Builder(activity)
            builder.setView(binding.root)
            builder.setCancelable(true)
            val alertDialog = builder.create()

            binding.cancelButton.setOnClickListener(DismissClickListener(alertDialog))
            // This listener also receives the binding, unlike the button listeners, which get only
            // the activity and dialog.
            binding.ratingBar.onRatingBarChangeListener = RatingBarListener(activity, alertDialog, binding)
            binding.rateButton.setOnClickListener(ThanksClickListener(activity, alertDialog))
            alertDialog.setOnDismissListener(NoOpDismissListener.instance)

            alertDialog.show()
            (dialog as AlertDialog).dismiss()
        }
    }
}

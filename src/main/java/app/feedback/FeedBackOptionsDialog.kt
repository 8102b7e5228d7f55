/*
 * Shows one level of a tree of FeedBackOption items as a single-choice list. Tapping an item
 * appends its title to the activity's choices list. It then opens either another
 * FeedBackOptionsDialog for the item's children or a FeedBackDialog for a leaf, each in a
 * transaction named by its tag. Those names are what FeedBackDialog later pops to unwind the flow.
 * The negative button steps back one level when nested and ends the flow at the top, while the
 * back key always clears choices and finishes the activity.
 */
package app.feedback

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.KeyEvent
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.raltator.videodownloader.sendfeedbacklibrary.data.local.FeedBackOption
import com.raltator.videodownloader.sendfeedbacklibrary.ui.activity.SendFeedBackActivity
import java.util.ArrayList

/**
 * DialogFragment that lists FeedBackOption's with AlertDialog.Builder and reacts to
 * the buttons that the user presses. If the user picks a FeedBackOption (item) that has
 * sub-options, a new FeedBackOptionsDialog is shown for them and put on the back stack.
 * If the picked item has no sub-options, a FeedBackDialog is shown with its information.
 */
class FeedBackOptionsDialog : DialogFragment() {

    /**
     * Filled from the arguments in onCreateDialog; its order matches the list items, so a click
     * position selects the option directly.
     */
    private lateinit var feedbackOptionList: ArrayList<FeedBackOption>

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        if (arguments != null) {
            // A bundle without "feedBackOptions" makes this cast throw.
            this.feedbackOptionList =
                    arguments!!.getParcelableArrayList<FeedBackOption>("feedBackOptions") as ArrayList<FeedBackOption>
            val title = arguments!!.getString("title")
            val showBackButton = arguments!!.getBoolean("showBackButton")

            val titles = mutableListOf<String>()
            for (option in this.feedbackOptionList) titles.add(option.title)
            val titleArray = titles.toTypedArray()

            // Nested levels are always created with showBackButton true, so only the root dialog
            // labels its button Cancel.
            val cancelLabel = if (showBackButton) "Back" else "Cancel"

            val alert = AlertDialog.Builder(context!!)
            alert.setTitle(title)

            // -1 means no item starts checked; a tap acts at once, without any confirm button.
            alert.setSingleChoiceItems(titleArray, -1, DialogInterface.OnClickListener { di, i ->// item click listener
                val feedBackOption = feedbackOptionList[i]
                // An option whose child list is null or empty counts as a leaf and leads to the
                // message dialog.
                if (feedBackOption.feedBackOptionList != null && feedBackOption.feedBackOptionList!!.isNotEmpty()) {
                    val frag = FeedBackOptionsDialog()
                    val b = Bundle()
                    b.putParcelableArrayList("feedBackOptions",
                            feedBackOption.feedBackOptionList)
                    b.putString("title", feedBackOption.title)
                    b.putBoolean("showBackButton",true)
                    frag.arguments = b
                    val fragmentManager = activity!!.supportFragmentManager

                    val trans = fragmentManager.beginTransaction()

                    // Removing the shown dialog with the same tag in this transaction keeps one
                    // options dialog visible, and reversing the transaction later restores it.
                    val previous = activity!!.supportFragmentManager.findFragmentByTag("FeedBackOptionsFragment")
                    if (previous != null) {
                        trans.remove(previous)
                    }
                    trans.addToBackStack("FeedBackOptionsFragment")
                    // show commits the transaction; choices then grows by one title per level, for
                    // example [Bug, Playback] before the leaf's title is added.
                    frag.show(trans, "FeedBackOptionsFragment")

                    (activity as SendFeedBackActivity).choices.add(feedBackOption.title)

                } else {
                    val frag = FeedBackDialog()
                    val b = Bundle()
                    b.putString("title", feedBackOption.title)
                    b.putString("hintText", feedBackOption.hintText)
                    frag.arguments = b
                    val fragmentManager = activity!!.supportFragmentManager
                    val trans = fragmentManager.beginTransaction()
                    val previous = activity!!.supportFragmentManager.findFragmentByTag("FinalFeedBackFragment")
                    if (previous != null) {
                        trans.remove(previous)
                    }

                    // This name is what FeedBackDialog pops to close the message dialog.
                    trans.addToBackStack("FinalFeedBackFragment")
                    frag.show(trans, "FinalFeedBackFragment")
                    (activity as SendFeedBackActivity).choices.add(feedBackOption.title)
                }
            })

            // At a nested level this returns one step through goBack; at the root it discards all
            // choices and ends the activity.
            alert.setNegativeButton(cancelLabel)
            { dialog, which ->// Cancel button listener

                if (showBackButton) {
                    (activity as SendFeedBackActivity).goBack()
                } else {
                    (activity as SendFeedBackActivity).choices.clear()
                    activity?.finish()
                }
            }

            // Together with setCanceledOnTouchOutside(false) below, this leaves the buttons and
            // the key listener as the only ways out.
            alert.setCancelable(false)

            val dlg = alert.create()
            dlg.setCanceledOnTouchOutside(false)

            // Acts only on ACTION_UP so that a single press is handled once, and returning true
            // consumes the key; unlike the Back button, it ends the whole flow at every level.
            dlg.setOnKeyListener(DialogInterface.OnKeyListener { _, keyCode, event ->
                if (keyCode == KeyEvent.KEYCODE_BACK && event != null && event.action == KeyEvent.ACTION_UP) {
                    (activity as SendFeedBackActivity).choices.clear()
                    activity?.finish()
                    return@OnKeyListener true
                }
                false
            })

            return dlg
        }

        return super.onCreateDialog(savedInstanceState)
    }

    /**
     * Called when the dialog is cancelled.
     */
    override fun onCancel(dialog: DialogInterface) {
        (activity as SendFeedBackActivity).goBack()
    }

    override fun onDestroy() {
        super.onDestroy()

    }
}

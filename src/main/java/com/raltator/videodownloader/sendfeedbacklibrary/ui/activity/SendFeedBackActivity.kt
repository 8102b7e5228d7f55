/*
 * Runs the feedback flow. onCreate reads the three extras into the lateinit fields, using an empty
 * string for any that are missing. It then gets the feedback view model from its factory and
 * observes feedBackData, so each loaded option set reaches a SendFeedBackObserver bound to this
 * activity. loadUI turns such an object into the arguments of the top-level options dialog and
 * shows it. goBack trims choices as the user backs out of the levels, so the list always matches
 * the dialogs still open.
 */
package com.raltator.videodownloader.sendfeedbacklibrary.ui.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import app.feedback.FeedBackOptionsDialog
import app.feedback.logcat.SendFeedBackViewModel
import app.feedback.logcat.SendFeedBackViewModelFactory
import com.raltator.videodownloader.sendfeedbacklibrary.data.local.SendFeedBackObj
import feedback.activity.SendFeedBackObserver

/**
 * Hosts the feedback option dialogs. The extras name the support address, the mail subject and
 * the user id; choices holds the option titles picked so far, top level first.
 */
class SendFeedBackActivity : AppCompatActivity() {
    /**
     * Set on every onCreate. A read before that throws UninitializedPropertyAccessException.
     */
    lateinit var feedbackEmail: String
    lateinit var emailSubject: String
    lateinit var userId: String
    /**
     * Held only by this instance, so it starts empty again when the activity is recreated.
     */
    val choices: MutableList<String> = ArrayList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The elvis fallback initializes each lateinit field even when its extra is absent.
        feedbackEmail = intent.getStringExtra("support_email") ?: ""
        emailSubject = intent.getStringExtra("app_name") ?: ""
        userId = intent.getStringExtra("id") ?: ""
        // The factory receives the application, and ViewModelProvider returns the same instance
        // for this activity across configuration changes.
        val viewModel = ViewModelProvider(this, SendFeedBackViewModelFactory(application)).get(SendFeedBackViewModel::class.java)
        // With this activity as the lifecycle owner, updates pause while it is stopped and the
        // observer is removed when it is destroyed.
        viewModel.feedBackData.observe(this, SendFeedBackObserver<SendFeedBackObj>(this))
    }

    /**
     * Backing out of a level drops the choice that opened it; the dialog's own back stack entry
     * brings the previous level back.
     */
    fun goBack() {
        // On an empty list this does nothing, so an extra back press cannot throw. For example,
        // ["A", "B"] becomes ["A"].
        if (choices.isNotEmpty()) choices.removeAt(choices.size - 1)
    }

    companion object {
        /** Shows the top level of the options, under the tag the lower levels replace. */
        @JvmStatic
        fun loadUI(activity: SendFeedBackActivity, sendFeedBackObj: SendFeedBackObj) {
            val frag = FeedBackOptionsDialog()
            val b = Bundle()
            b.putParcelableArrayList("feedBackOptions", sendFeedBackObj.feedBackOptionList)
            b.putString("title", sendFeedBackObj.title)
            // false at the top level, so that dialog shows no back button.
            b.putBoolean("showBackButton", false)
            frag.arguments = b
            frag.show(activity.supportFragmentManager, "FeedBackOptionsFragment")
        }
    }
}

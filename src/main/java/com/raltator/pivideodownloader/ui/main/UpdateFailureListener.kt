/*
 * Receives the failure of the update-info request made in checkForUpdate. It reports the failure
 * to ErrorReporter, wrapped with a message, and then logs it under MainActivity's tag.
 */
package com.raltator.pivideodownloader.ui.main

import app.logging.Logger
import app.referrer.ReferrerException
import app.sdk.ErrorReporter
import com.google.android.play.core.tasks.OnFailureListener

object UpdateFailureListener : OnFailureListener {
    override fun onFailure(error: Exception) {
        ErrorReporter.report(
            ReferrerException(
                "checkForUpdate().addOnFailureListener :: encountered failure ",
                error
            )
        )
        Logger.info(MainActivity.TAG, "checkForUpdate() :: addOnFailureListener :: MainActivity")
    }

}

/*
 * Final step of the feedback flow: a dialog with a message box and a share-logs checkbox, titled
 * and hinted from its arguments, that can be left only through its two buttons. Ok calls
 * sendFeedBackMail, which builds a mailto chooser intent. Its subject uses the first entry of the
 * activity's choices list. Its body holds a device header, the remaining choices and the typed
 * message, and it can carry a zip of the log directory through a FileProvider URI. Afterwards
 * choices are cleared and the option dialogs are popped off the back stack by the names
 * FeedBackOptionsDialog used when adding them.
 */
package app.feedback

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.telephony.TelephonyManager
import android.view.LayoutInflater
import android.widget.CheckBox
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.core.content.FileProvider
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.liveData
import app.feedback.logcat.EmptyViewModel
import app.feedback.logcat.logcatOutput
import app.feedback.logs.LogFiles
import com.project100pi.video.downloader.videodownloader.R
import app.util.StringUtils
import com.raltator.videodownloader.sendfeedbacklibrary.ui.activity.SendFeedBackActivity
import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.util.Locale
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import kotlinx.coroutines.Dispatchers

class FeedBackDialog : DialogFragment() {

    private lateinit var viewModel : EmptyViewModel
    /**
     * Exposed as a plain Java field; sendFeedBackMail puts the device header at its start and
     * writes it to the log file only when the share-logs checkbox is checked.
     */
    @JvmField
    var logString: StringBuilder = StringBuilder("")

    private lateinit var etMessage: EditText
    private lateinit var cbShareLogs: CheckBox
    private var dialogTitle: String? = null

    /**
     * etMessage and cbShareLogs are set only on the arguments path, which is also the only path
     * that wires the Ok button to sendFeedBackMail.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        viewModel = ViewModelProvider(this).get(EmptyViewModel::class.java)
        // Log output is collected in the background and observed while this dialog lives
        val logOutput = liveData(Dispatchers.IO) { logcatOutput() }
        logOutput.observe(this, TextAppender(this))

        if (arguments != null) {
            dialogTitle = arguments!!.getString("title")
            val hintText = arguments!!.getString("hintText")



            val inflater = activity!!.getSystemService(Context.LAYOUT_INFLATER_SERVICE)
                    as LayoutInflater


            val dialogView = inflater.inflate(R.layout.fragment_final_feed_back, null)
            etMessage = dialogView.findViewById<EditText>(R.id.et_message)!!
            cbShareLogs =  dialogView.findViewById<CheckBox>(R.id.cb_share_logs)!!
            etMessage.hint = hintText


            val alert = AlertDialog.Builder(context!!)
            alert.setTitle(dialogTitle)
            alert.setView(dialogView)
            // Mode 0 clears the choices and finishes the activity, while mode 1 sends the mail
            // first; see FeedBackButtonListener.
            alert.setNegativeButton("Cancel", FeedBackButtonListener(0, this))
                    .setPositiveButton("Ok", FeedBackButtonListener(1, this))
            // Together with setCanceledOnTouchOutside(false) below, this stops the dialog from
            // closing on outside taps or on back.
            alert.setCancelable(false)
            val dialog = alert.create()
            dialog.setCanceledOnTouchOutside(false)

            return dialog
        }

        return super.onCreateDialog(savedInstanceState)
    }

    /**
     * Expects at least one entry in choices: entry 0 goes into the subject and entries from 1 on
     * form the Subtitle path. For example, choices [Bug, Playback, Crash] give the subject suffix
     * " - Bug" and the line "Subtitle : Playback -> Crash".
     */
    fun sendFeedBackMail() {

        val sendFeedBackActivity = activity as SendFeedBackActivity
        // ACTION_SENDTO with a mailto URI narrows the chooser to mail handlers; the same address
        // is also given in EXTRA_EMAIL.
        val emailIntent = Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto",
                sendFeedBackActivity.feedbackEmail, null))

        emailIntent.putExtra(Intent.EXTRA_EMAIL, arrayOf(sendFeedBackActivity.feedbackEmail))
        emailIntent.putExtra(Intent.EXTRA_SUBJECT,
                sendFeedBackActivity.emailSubject + " - " + sendFeedBackActivity.choices[0])

        val ctx = activity
        if (ctx != null) {
            val buffer = StringBuffer("")
            buffer.append("Device : ")
            val manufacturer = Build.MANUFACTURER
            val model = Build.MODEL
            // Avoids printing the maker twice. Manufacturer "Acme" with model "Acme X1" gives only
            // the model, while model "X1" gives the manufacturer, a space, then "X1", with
            // StringUtils.capitalize applied to the leading part.
            buffer.append(if (model.startsWith(manufacturer)) StringUtils.capitalize(model)
                    else StringUtils.capitalize(manufacturer) + " " + model)
            buffer.append("\n")
            buffer.append("OS Version : ")
            buffer.append(Build.VERSION.RELEASE)
            buffer.append("(")
            buffer.append(Build.VERSION.SDK_INT.toString())
            buffer.append(")")
            buffer.append("\n")
            buffer.append("App Version : ")
            buffer.append("1.0")
            buffer.append("(")
            buffer.append(1.toString())
            buffer.append(")")
            buffer.append("\n")

            // Country from the SIM, else from the network unless the phone is CDMA
            val countryCode: String? = try {
                val manager = ctx.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
                val simCountryIso = manager.simCountryIso
                // Only a two-letter code is accepted; any other value goes on to the network
                // check, and any exception from the telephony service yields null.
                if (simCountryIso != null && simCountryIso.length == 2) {
                    simCountryIso.uppercase(Locale.US)
                } else if (manager.phoneType != TelephonyManager.PHONE_TYPE_CDMA) {
                    val networkCountryIso = manager.networkCountryIso
                    if (networkCountryIso != null && networkCountryIso.length == 2) {
                        networkCountryIso.uppercase(Locale.US)
                    } else {
                        null
                    }
                } else {
                    null
                }
            } catch (e: Exception) {
                null
            }
            // The Country Code line is written only when one of the two lookups produced a code.
            if (countryCode != null && countryCode.isNotEmpty()) {
                buffer.append("Country Code: ")
                buffer.append(countryCode.uppercase())
                buffer.append("\n")
            }
            // append returns the same buffer, so the Locale and ID lines join the header;
            // deviceInfo is reused for both the mail body and the log text.
            val deviceInfo = buffer.append("Locale : ").append(Locale.getDefault().toString()).append("\n")
                    .append("ID : ").append(sendFeedBackActivity.userId).append("\n").toString()

            val mailText = StringBuilder("")
            mailText.append(deviceInfo)
            mailText.append("\nSubtitle : ")
            // Starts at 1 because choices[0] already went into the subject; with a single choice
            // the Subtitle line stays empty.
            for (i in 1 until sendFeedBackActivity.choices.size) {
                if (i != 1) {
                    mailText.append(" -> ")
                }
                mailText.append(sendFeedBackActivity.choices[i])
            }
            emailIntent.putExtra(Intent.EXTRA_TEXT,
                    mailText.append("\nAdditional Message : " + etMessage.text).toString())

            // Inserted at index 0 so the log text opens with the same device header as the mail.
            logString.insert(0, deviceInfo)
            if (cbShareLogs.isChecked) {
                LogFiles.appendToLogFile(sendFeedBackActivity, logString.toString())
                val logDirectory = LogFiles.getFilesDirectoryPath(sendFeedBackActivity)
                val zipFile = logDirectory + "/App_Logs.zip"
                val logFolder = File(logDirectory)
                // Pack the log folder (or the single log file) into the zip to attach
                try {
                    val out = ZipOutputStream(BufferedOutputStream(FileOutputStream(zipFile)))
                    if (logFolder.isDirectory) {
                        LogFiles.addLogFilesToZip(out, logFolder, logFolder.parent!!.length)
                    } else {
                        // Copies the single file in 2048-byte chunks until read returns -1 at end
                        // of stream.
                        val data = ByteArray(2048)
                        val origin = BufferedInputStream(FileInputStream(logDirectory), 2048)
                        val entry = ZipEntry(LogFiles.lastPathSegment(logDirectory))
                        // The entry keeps the source file's modification time, not the time of
                        // zipping.
                        entry.time = logFolder.lastModified()
                        out.putNextEntry(entry)
                        var count = origin.read(data, 0, 2048)
                        while (count != -1) {
                            out.write(data, 0, count)
                            count = origin.read(data, 0, 2048)
                        }
                    }
                    // Closing writes the zip's central directory, which the archive needs in order
                    // to be readable.
                    out.close()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                val zip = File(zipFile)
                // The authority is the package name plus ".provider", so it has to match a
                // FileProvider declared for the app whose paths cover the log directory.
                val uri = FileProvider.getUriForFile(
                        sendFeedBackActivity,
                        sendFeedBackActivity.packageName + ".provider",
                        zip)
                // Read access is granted to every package that can handle the mail intent, because
                // the user picks the target in the chooser only afterwards.
                val resInfoList = sendFeedBackActivity.packageManager.queryIntentActivities(emailIntent, PackageManager.MATCH_DEFAULT_ONLY)
                for (resolveInfo in resInfoList) {
                    val packageName = resolveInfo.activityInfo.packageName
                    sendFeedBackActivity.grantUriPermission(packageName, uri, Intent.FLAG_GRANT_READ_URI_PERMISSION)
                }
                emailIntent.putExtra(Intent.EXTRA_STREAM, uri)
                emailIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            }

        }

        // The chooser starts before choices are cleared below, so the subject and body already
        // hold their final text.
        activity?.startActivity(Intent.createChooser(emailIntent, "Send feedback mail..."))

        (activity as SendFeedBackActivity).choices.clear()
        resetToOptions()
    }

    fun resetToOptions() {
        restartFragments()
    }

    /**
     * Both entries were added to the back stack under these names. Popping the options name
     * inclusively also drops every transaction above it, including the final dialog's entry. The
     * second pop handles a stack where the final entry is the only match.
     */
    private fun restartFragments() {
        val fragmentManager = activity!!.supportFragmentManager
        fragmentManager.popBackStack(
                "FeedBackOptionsFragment", FragmentManager.POP_BACK_STACK_INCLUSIVE)
        fragmentManager.popBackStack(
                "FinalFeedBackFragment", FragmentManager.POP_BACK_STACK_INCLUSIVE)
    }

    override fun onDestroy() {
        super.onDestroy()

    }

    /**
     * Called when the dialog is cancelled.
     */
    override fun onCancel(dialog: DialogInterface) {
        (activity as SendFeedBackActivity).goBack()
    }

}

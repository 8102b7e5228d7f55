/*
 * Runs the feedback flow end to end. The drawer's intent opens SendFeedBackActivity, and the
 * option lists are answered by clicking rows of AlertDialogs held by DialogFragments. The final
 * dialog's OK must start a chooser around a mailto intent. The subject, body and attachment are
 * tied back to the extras of the starting intent and to the log zip written under the app's files
 * directory.
 */
package com.raltator.videodownloader.sendfeedbacklibrary.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.project100pi.video.downloader.videodownloader.R;

import java.io.File;
import java.util.Arrays;
import java.util.zip.ZipFile;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.raltator.pivideodownloader.ui.settings.SettingsScreenTest.fromDrawer;

/** Job 31: the option dialogs walk down and back, and OK sends the mail with choices, message and zipped logs. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackMailTest {
    private SendFeedBackActivity activity;

    /**
     * Dialogs appear after posted fragment transactions, so this idles and polls up to 200 times
     * at 10 ms, about 2 s, for a showing dialog with this tag. Otherwise it fails with an
     * AssertionError naming the tag.
     */
    private AlertDialog dialog(String tag) throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            DialogFragment f = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag);
            if (f != null && f.getDialog() != null && f.getDialog().isShowing()) return (AlertDialog) f.getDialog();
            Thread.sleep(10);
        }
        throw new AssertionError("no dialog " + tag);
    }

    private void pick(AlertDialog d, int position) {
        // performItemClick with a null view calls the list's item listener as a tap on that row
        // would, passing the position as the id.
        d.getListView().performItemClick(null, position, position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void walkDownAndBackThenOkMailsChoicesMessageAndLogs() throws Exception {
        Intent start = fromDrawer(R.id.nav_send_feedback);
        activity = Robolectric.buildActivity(SendFeedBackActivity.class, start).setup().get();

        // Every options level is shown under the same tag, so each call fetches whichever level is
        // current.
        pick(dialog("FeedBackOptionsFragment"), 0);
        assertEquals(Arrays.asList("Downloads"), activity.getChoices());
        // The negative button steps back one level and drops the last choice, leaving none.
        dialog("FeedBackOptionsFragment").getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.getChoices().isEmpty());

        pick(dialog("FeedBackOptionsFragment"), 0);
        // Row 0 at the first level and row 0 at the next give the subtitle checked in the body,
        // then lead to the final dialog.
        pick(dialog("FeedBackOptionsFragment"), 0);
        AlertDialog last = dialog("FinalFeedBackFragment");
        ((EditText) last.findViewById(R.id.et_message)).setText("It stops");
        ((CheckBox) last.findViewById(R.id.cb_share_logs)).setChecked(true);
        last.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Intent chooser = shadowOf(activity).getNextStartedActivity();
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        // The recipient and the subject both come from the extras of the drawer's intent, so no
        // fixed address is written in the test.
        assertEquals("mailto:" + start.getStringExtra("support_email"), mail.getData().getScheme() + ":" + mail.getData().getSchemeSpecificPart());
        assertEquals(start.getStringExtra("app_name") + " - Downloads", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        String body = mail.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(body, body.contains("ID : " + start.getStringExtra("id")) && body.contains("Subtitle : A video does not download")
                && body.endsWith("Additional Message : It stops"));
        Uri logs = mail.getParcelableExtra(Intent.EXTRA_STREAM);
        // The logs are shared through a provider named after the package. The zip on disk must
        // hold at least one PiLogs/PiLog_ entry.
        assertEquals(activity.getPackageName() + ".provider", logs.getAuthority());
        try (ZipFile zip = new ZipFile(new File(activity.getFilesDir(), "App_Logs.zip"))) {
            assertTrue(zip.stream().anyMatch(e -> e.getName().contains("PiLogs/PiLog_")));
        }
        // After sending, the choices are cleared and the activity finishes.
        assertTrue(activity.getChoices().isEmpty());
        assertTrue(activity.isFinishing());
    }
}

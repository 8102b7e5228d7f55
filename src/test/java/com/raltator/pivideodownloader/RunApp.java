/*
 * Walks the app's start chain under Robolectric. It resolves the launcher intent from the
 * manifest, builds and sets up each activity an intent names, and lets two seconds of main-looper
 * time pass so delayed handovers fire. It then follows whatever activity that one started, until
 * none is started or the started intent names no component. Finally it prints the visible texts
 * and hints of the last screen's view tree.
 */
package com.raltator.pivideodownloader;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app as a user does: the manifest's launcher activity with the real App, then each activity it
 * starts in turn. Prints the activity on screen and the texts it shows. Run: see README.
 */
@RunWith(RobolectricTestRunner.class)
public class RunApp {
    @Test
    public void run() throws Exception {
        android.content.Context app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertNotNull("no launcher activity in the manifest", intent);
        Activity activity = null;
        // The loop stops on a null intent or an implicit one without a component, such as a
        // chooser or a view URL.
        while (intent != null && intent.getComponent() != null) {
            Class<? extends Activity> type =
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            // The intent is passed along so the next activity sees the extras its starter set.
            activity = Robolectric.buildActivity(type, intent).setup().get();
            System.out.println("started " + type.getName());
            // Two seconds covers delayed work such as the splash handover, which StartTest shows
            // fires after 350 ms.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            // getNextStartedActivity consumes the intent, so each started activity is followed
            // once.
            intent = shadowOf(activity).getNextStartedActivity();
        }
        System.out.println("on screen: " + activity.getClass().getName());
        print(activity.getWindow().getDecorView());
    }

    private static void print(View view) {
        // A view that is not VISIBLE is skipped together with all its children.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            CharSequence hint = ((TextView) view).getHint();
            // The hint is printed only when the text is empty, so a field shows either its content
            // or its placeholder, never both.
            if (text.length() > 0) System.out.println("  text: " + text);
            else if (hint != null) System.out.println("  hint: " + hint);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) print(group.getChildAt(i));
        }
    }
}

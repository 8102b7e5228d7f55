/*
 * Layout listener that estimates whether the soft keyboard is shown and reports the result to a
 * KeyboardListener. It compares the height of the root view with the bottom of the window's
 * visible frame. It reports on every layout pass, so the listener can receive the same value many
 * times in a row.
 */
package app.sdk;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import kotlin.jvm.internal.Intrinsics;

public final class KeyboardVisibilityDetector implements ViewTreeObserver.OnGlobalLayoutListener {
    public final View view;
    public final KeyboardListener listener;

    public KeyboardVisibilityDetector(View view, KeyboardListener listener) {
        this.view = view;
        this.listener = listener;
    }

    @Override
    public final void onGlobalLayout() {
        boolean isOpen;

        Rect visibleFrame = new Rect();
        view.getWindowVisibleDisplayFrame(visibleFrame);
        View rootLayout = view.getRootView();
        Intrinsics.checkNotNullExpressionValue(rootLayout, "rootLayout.rootView");
        int rootHeight = rootLayout.getHeight();
        // The keypad height is the root height minus the visible frame's bottom. With a root of
        // 2000 px and a visible bottom of 1200, it is 800, above 2000*0.15 = 300, so the keyboard
        // counts as open; a bottom of 1900 leaves 100 and counts as closed.
        int keypadHeight = rootHeight - visibleFrame.bottom;
        if (keypadHeight > rootHeight * 0.15) { // 0.15 ratio is perhaps enough to determine keypad height.
            // keyboard is opened
            isOpen = true;
        } else {
            // keyboard is closed
            isOpen = false;
        }
        listener.onVisibilityChanged(isOpen);
    }
}

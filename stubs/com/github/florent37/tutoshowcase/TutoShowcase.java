// Stand-in for com.github.florent37:tutoshowcase (not served): shows a layout over the activity, rings target views, tap dismisses.
package com.github.florent37.tutoshowcase;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public final class TutoShowcase {

    public interface Listener {
        void onDismissed();
    }

    private final ViewGroup container;
    private final TutoView tutoView;
    private Listener listener;

    private TutoShowcase(Activity activity) {
        container = activity.findViewById(android.R.id.content);
        tutoView = new TutoView(activity);
        tutoView.setOnClickListener(v -> dismiss());
    }

    public static TutoShowcase from(Activity activity) {
        return new TutoShowcase(activity);
    }

    public TutoShowcase setContentView(int layoutId) {
        LayoutInflater.from(tutoView.getContext()).inflate(layoutId, tutoView, true);
        return this;
    }

    public TutoShowcase setListener(Listener listener) {
        this.listener = listener;
        return this;
    }

    public ViewActions on(View view) {
        return new ViewActions(this, view);
    }

    public TutoShowcase show() {
        if (tutoView.getParent() == null) {
            container.addView(tutoView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        return this;
    }

    public void dismiss() {
        if (tutoView.getParent() != null) {
            container.removeView(tutoView);
            if (listener != null) {
                listener.onDismissed();
            }
        }
    }

    public static final class ViewActions {
        private final TutoShowcase showcase;
        private final View view;

        ViewActions(TutoShowcase showcase, View view) {
            this.showcase = showcase;
            this.view = view;
        }

        public ViewActions addCircle(float ratio) {
            if (view != null) {
                showcase.tutoView.circles.add(new Object[]{view, ratio});
                showcase.tutoView.invalidate();
            }
            return this;
        }

        public TutoShowcase show() {
            return showcase.show();
        }
    }

    static final class TutoView extends FrameLayout {
        final List<Object[]> circles = new ArrayList<>();
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        TutoView(Context context) {
            super(context);
            setWillNotDraw(false);
            setBackgroundColor(0xB3000000);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(6f);
            paint.setColor(Color.WHITE);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            int[] own = new int[2];
            getLocationInWindow(own);
            for (Object[] circle : circles) {
                View target = (View) circle[0];
                int[] at = new int[2];
                target.getLocationInWindow(at);
                Rect r = new Rect(at[0] - own[0], at[1] - own[1], at[0] - own[0] + target.getWidth(), at[1] - own[1] + target.getHeight());
                // The real library clears a see-through hole over each target, but this stub only
                // strokes a white ring over the dimmed background, so the target stays dimmed. The
                // ring's radius is half the view's longer side times the ratio: a 100×40 view with
                // ratio 1 gets a radius of 50.
                canvas.drawCircle(r.exactCenterX(), r.exactCenterY(), Math.max(r.width(), r.height()) / 2f * (Float) circle[1], paint);
            }
        }
    }
}

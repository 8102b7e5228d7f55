// Stand-in for com.beloo.widget:ChipsLayoutManager (not served): its builder hands on to RecyclerView's LinearLayoutManager.
package com.beloo.widget.chipslayoutmanager;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

public class ChipsLayoutManager extends LinearLayoutManager {
    public static final int HORIZONTAL = 1;
    public static final int VERTICAL = 2;

    private boolean scrollingEnabled = true;

    ChipsLayoutManager(Context context, int orientation) {
        // Items are laid out in one scrolling line here, unlike the real ChipsLayoutManager, which
        // wraps chips onto new rows or columns as space runs out.
        super(context, orientation == HORIZONTAL ? LinearLayoutManager.HORIZONTAL : LinearLayoutManager.VERTICAL, false);
    }

    public static Builder newBuilder(Context context) {
        return new Builder(context);
    }

    @Override
    public boolean canScrollHorizontally() {
        return scrollingEnabled && super.canScrollHorizontally();
    }

    @Override
    public boolean canScrollVertically() {
        return scrollingEnabled && super.canScrollVertically();
    }

    public static class Builder {
        private final Context context;
        private boolean scrollingEnabled = true;
        private int orientation = HORIZONTAL;

        Builder(Context context) {
            this.context = context;
        }

        public Builder setScrollingEnabled(boolean enabled) {
            scrollingEnabled = enabled;
            return this;
        }

        public Builder setOrientation(int orientation) {
            this.orientation = orientation;
            return this;
        }

        public ChipsLayoutManager build() {
            ChipsLayoutManager manager = new ChipsLayoutManager(context, orientation);
            manager.scrollingEnabled = scrollingEnabled;
            return manager;
        }
    }
}

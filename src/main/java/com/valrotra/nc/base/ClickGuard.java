package com.valrotra.nc.base;

import android.os.SystemClock;
import android.view.View;

/**
 * Implemented by BaseVBActivity and BaseVBFragment so that their subclasses can write
 * new OnSingleClickListener() { ... } without an import.
 */
public interface ClickGuard {

    /** A click listener that ignores a click coming within MIN_INTERVAL ms of the previous one. */
    abstract class OnSingleClickListener implements View.OnClickListener {
        private static final long MIN_INTERVAL = 1000;
        private long lastClick;
        private boolean clicked;

        @Override
        public final void onClick(View v) {
            long now = SystemClock.elapsedRealtime();
            if (clicked && now - lastClick < MIN_INTERVAL) {
                return;
            }
            clicked = true;
            lastClick = now;
            onSingleClick(v);
        }

        public abstract void onSingleClick(View v);
    }
}

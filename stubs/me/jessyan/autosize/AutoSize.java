/*
 * Stand-in for AndroidAutoSize (me.jessyan:autosize, not served here): screen-size adaptation is left
 * out, so the app keeps the system density; only the calls App makes at start-up are kept.
 */
package me.jessyan.autosize;

import android.content.Context;

public final class AutoSize {
    private AutoSize() {
    }

    /** The library prepares itself for use in several processes here; the stand-in has nothing to prepare. */
    public static void initCompatMultiProcess(Context context) {
    }
}

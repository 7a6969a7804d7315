// Stand-in for XPopup's com.lxj.xpopup.core.PopupInfo (library not served here): the options that
// XPopup.Builder collects and hands to the popup it builds.
package com.lxj.xpopup.core;

import android.view.View;

public class PopupInfo {
    public View atView;
    public boolean isClickThrough;
    public int maxHeight;
    /** Popups here are placed in the activity's content, so they never cover the status bar. */
    public boolean hasStatusBarShadow;
    public boolean autoOpenSoftInput;
    public boolean moveUpToKeyboard = true;
    public boolean enableDrag = true;
}

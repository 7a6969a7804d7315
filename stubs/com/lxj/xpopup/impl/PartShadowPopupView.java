// Stand-in for XPopup's com.lxj.xpopup.impl.PartShadowPopupView (library not served here): a drop-down
// placed right under the builder's atView, with the shadow covering only the screen below it, so the
// anchor stays tappable. With isClickThrough a tap on the shadow dismisses and also reaches the views
// underneath.
package com.lxj.xpopup.impl;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ViewGroup;

import com.lxj.xpopup.core.BasePopupView;

public class PartShadowPopupView extends BasePopupView {

    public PartShadowPopupView(Context context) {
        super(context);
    }

    @Override
    protected LayoutParams contentLayoutParams() {
        return new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP);
    }

    @Override
    protected LayoutParams overlayLayoutParams(ViewGroup host) {
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        if (popupInfo.atView != null) {
            int[] anchor = new int[2];
            int[] hostPos = new int[2];
            popupInfo.atView.getLocationInWindow(anchor);
            host.getLocationInWindow(hostPos);
            params.topMargin = Math.max(0, anchor[1] + popupInfo.atView.getHeight() - hostPos[1]);
        }
        return params;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (popupInfo.isClickThrough) {
            if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                // Not consumed, so the views underneath get the touch; dismissing waits for the
                // current dispatch to finish.
                post(this::dismiss);
            }
            return false;
        }
        return super.onTouchEvent(event);
    }
}

// Stand-in for XPopup's com.lxj.xpopup.core.BottomPopupView (library not served here): the content sits
// at the bottom of the screen, full width; with enableDrag it can be dragged down to dismiss.
package com.lxj.xpopup.core;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.Gravity;
import android.view.MotionEvent;

public class BottomPopupView extends BasePopupView {
    private float downY;

    @SuppressLint("ClickableViewAccessibility")
    public BottomPopupView(Context context) {
        super(context);
        // Only touches that no child view takes reach this listener, so fields and buttons still work.
        contentFrame.setOnTouchListener((v, event) -> {
            if (!popupInfo.enableDrag) {
                return false;
            }
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    downY = event.getRawY();
                    return true;
                case MotionEvent.ACTION_MOVE:
                    v.setTranslationY(Math.max(0f, event.getRawY() - downY));
                    return true;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    if (v.getTranslationY() > v.getHeight() / 3f) {
                        dismiss();
                    } else {
                        v.animate().translationY(0f).setDuration(150).start();
                    }
                    return true;
                default:
                    return false;
            }
        });
    }

    @Override
    protected LayoutParams contentLayoutParams() {
        return new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
    }
}

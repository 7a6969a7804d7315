// Stand-in for XPopup's com.lxj.xpopup.core.BasePopupView (library not served here): a full-size overlay
// added to the activity's content view, with a shadow around a content frame that holds the inflated
// getImplLayoutId() layout. Tapping the shadow or pressing back dismisses it.
package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;

public abstract class BasePopupView extends FrameLayout {
    public PopupInfo popupInfo = new PopupInfo();
    protected final FrameLayout contentFrame;
    private boolean created;
    private boolean showing;
    private int savedSoftInputMode = -1;

    public BasePopupView(Context context) {
        super(context);
        setBackgroundColor(0x7F000000);
        // Tapping the shadow or pressing back always dismisses in this stub, while XPopup lets
        // dismissOnTouchOutside and dismissOnBackPressed on the builder turn either off.
        setOnClickListener(v -> dismiss());
        contentFrame = new ContentFrame(context);
        contentFrame.setClickable(true);
    }

    protected int getImplLayoutId() {
        return 0;
    }

    /** Upper bound of the content height in pixels; 0 means none. */
    protected int getMaxHeight() {
        return popupInfo.maxHeight;
    }

    /** Content for popups built in code instead of from a layout. */
    protected View createContentView() {
        return null;
    }

    /** Where the content frame sits inside the overlay. */
    protected LayoutParams contentLayoutParams() {
        return new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER);
    }

    /** Where the overlay sits inside the activity's content view. */
    protected LayoutParams overlayLayoutParams(ViewGroup host) {
        return new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    protected void onCreate() {
    }

    protected void onShow() {
    }

    protected void onDismiss() {
    }

    public boolean isShow() {
        return showing;
    }

    public BasePopupView show() {
        Activity activity = findActivity(getContext());
        if (showing || activity == null || activity.isFinishing()) {
            return this;
        }
        ViewGroup host = activity.findViewById(android.R.id.content);
        if (!created) {
            created = true;
            if (getImplLayoutId() != 0) {
                LayoutInflater.from(getContext()).inflate(getImplLayoutId(), contentFrame, true);
            } else {
                View content = createContentView();
                if (content != null) {
                    contentFrame.addView(content);
                }
            }
            addView(contentFrame, contentLayoutParams());
            onCreate();
        }
        if (popupInfo.moveUpToKeyboard) {
            savedSoftInputMode = activity.getWindow().getAttributes().softInputMode;
            activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
        contentFrame.setTranslationY(0);
        host.addView(this, overlayLayoutParams(host));
        showing = true;
        setFocusableInTouchMode(true);
        requestFocus();
        setAlpha(0f);
        animate().alpha(1f).setDuration(200).start();
        post(() -> {
            if (!showing) {
                return;
            }
            onShow();
            if (popupInfo.autoOpenSoftInput) {
                EditText input = findFirstEditText(contentFrame);
                if (input != null) {
                    input.requestFocus();
                    InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.showSoftInput(input, InputMethodManager.SHOW_IMPLICIT);
                }
            }
        });
        return this;
    }

    public void dismiss() {
        if (!showing) {
            return;
        }
        showing = false;
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(getWindowToken(), 0);
        Activity activity = findActivity(getContext());
        if (activity != null && savedSoftInputMode != -1) {
            activity.getWindow().setSoftInputMode(savedSoftInputMode);
            savedSoftInputMode = -1;
        }
        // The overlay is removed at once here with no exit animation, whereas XPopup's
        // BasePopupView plays its dismiss animation first and removes the view when that ends.
        animate().cancel();
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        onDismiss();
    }

    public void toggle() {
        if (showing) {
            dismiss();
        } else {
            show();
        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (showing && event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (event.getAction() == KeyEvent.ACTION_UP) {
                dismiss();
            }
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    private static EditText findFirstEditText(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                EditText found = findFirstEditText(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /** Holds the popup's own views and keeps them within getMaxHeight(). */
    private class ContentFrame extends FrameLayout {
        ContentFrame(Context context) {
            super(context);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            int max = getMaxHeight();
            if (max > 0) {
                int size = MeasureSpec.getSize(heightMeasureSpec);
                int bound = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED ? max : Math.min(size, max);
                heightMeasureSpec = MeasureSpec.makeMeasureSpec(bound, MeasureSpec.AT_MOST);
            }
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}

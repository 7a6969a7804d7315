// Stand-in for the lzj SideBar library's com.lzj.sidebar.SideBarLayout (not served here): draws the
// letter index A-Z and # in a column at its right edge. Touching or sliding on the column reports the
// letter under the finger; OnItemScrollUpdateText highlights a letter as the list scrolls. Touches left
// of the column pass through to the views underneath.
package com.lzj.sidebar;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class SideBarLayout extends View {
    private static final String[] LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;
    private int selected = -1;
    private OnSideBarLayoutListener listener;

    public interface OnSideBarLayoutListener {
        void onSideBarScrollUpdateItem(String word);
    }

    public SideBarLayout(Context context) {
        this(context, null);
    }

    public SideBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(12 * density);
    }

    public void setSideBarLayout(OnSideBarLayoutListener listener) {
        this.listener = listener;
    }

    /** Highlights word's letter (# for anything not A-Z) without reporting it. */
    public void OnItemScrollUpdateText(String word) {
        int index = indexOf(word);
        if (index != selected) {
            selected = index;
            invalidate();
        }
    }

    private static int indexOf(String word) {
        if (word == null || word.isEmpty()) {
            return -1;
        }
        String first = word.substring(0, 1).toUpperCase();
        for (int i = 0; i < LETTERS.length; i++) {
            if (LETTERS[i].equals(first)) {
                return i;
            }
        }
        return LETTERS.length - 1;
    }

    private float barWidth() {
        return 24 * density;
    }

    private float rowHeight() {
        return (float) getHeight() / LETTERS.length;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = resolveSize((int) barWidth(), widthMeasureSpec);
        int height = resolveSize((int) (18 * density * LETTERS.length), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float x = getWidth() - barWidth() / 2;
        float row = rowHeight();
        for (int i = 0; i < LETTERS.length; i++) {
            float cy = row * i + row / 2;
            if (i == selected) {
                paint.setColor(0xFF00A0E9);
                canvas.drawCircle(x, cy, Math.min(row, barWidth()) / 2, paint);
                paint.setColor(Color.WHITE);
            } else {
                paint.setColor(0xFF666666);
            }
            canvas.drawText(LETTERS[i], x, cy - (paint.descent() + paint.ascent()) / 2, paint);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN && event.getX() < getWidth() - barWidth()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                int index = Math.max(0, Math.min(LETTERS.length - 1, (int) (event.getY() / rowHeight())));
                if (index != selected || event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                    selected = index;
                    invalidate();
                    if (listener != null) {
                        listener.onSideBarScrollUpdateItem(LETTERS[index]);
                    }
                }
                return true;
            default:
                return true;
        }
    }
}

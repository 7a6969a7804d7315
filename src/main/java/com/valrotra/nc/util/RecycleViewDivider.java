/*
 * Reserves a one-pixel strip after each child in getItemOffsets and paints that same strip in
 * onDraw, so both methods must use the same orientation test and DIVIDER_PX; changing only one
 * leaves either an empty gap or a line drawn over the neighbouring item.
 */
package com.valrotra.nc.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A 1 px grey line after each item. LinearLayoutManager.HORIZONTAL draws horizontal lines, under
 * each row of a vertical list (how every caller uses it); VERTICAL draws vertical lines, right of
 * each item.
 */
public class RecycleViewDivider extends RecyclerView.ItemDecoration {
    private static final int DIVIDER_PX = 1;
    private final int orientation;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public RecycleViewDivider(Context context, int orientation) {
        this.orientation = orientation;
        paint.setColor(Color.parseColor("#E5E5E5"));
        paint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        if (orientation == LinearLayoutManager.HORIZONTAL) {
            // Every item, the last one included, gets the strip below it; nothing is reserved
            // above the first row.
            outRect.set(0, 0, 0, DIVIDER_PX);
        } else {
            outRect.set(0, 0, DIVIDER_PX, 0);
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (orientation == LinearLayoutManager.HORIZONTAL) {
                // The reserved strip begins past the child's bottom margin, so a child ending at y
                // 100 with a 4 px margin gets a line from 104 to 105, spanning the list width
                // inside its padding.
                int top = child.getBottom() + params.bottomMargin;
                c.drawRect(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(),
                        top + DIVIDER_PX, paint);
            } else {
                int left = child.getRight() + params.rightMargin;
                c.drawRect(left, parent.getPaddingTop(), left + DIVIDER_PX,
                        parent.getHeight() - parent.getPaddingBottom(), paint);
            }
        }
    }
}

/*
 * Draws a divider drawable between RecyclerView items and reserves matching space for it.
 * getItemOffsets pads each item by the drawable's intrinsic height in vertical lists, or by its
 * width otherwise. onDraw then paints the drawable into that gap after each attached child.
 */
package com.ralravel.calendar.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 列表分割线：orientation 1 为竖直列表（行间横线），0 为水平列表；leftMargin 为横线左侧留白。
 */
public class CustomDecoration extends RecyclerView.ItemDecoration {
    private final Drawable divider;
    private final int orientation;
    private final int leftMargin;

    public CustomDecoration(Context context, int orientation, int drawableId, int leftMargin) {
        this.divider = ContextCompat.getDrawable(context, drawableId);
        this.orientation = orientation;
        this.leftMargin = leftMargin;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // Stops one short of the child count, so the last attached child gets no divider; with one
        // child or none nothing is drawn.
        for (int i = 0; i < parent.getChildCount() - 1; i++) {
            View child = parent.getChildAt(i);
            if (orientation == RecyclerView.VERTICAL) {
                // Spans the parent's width inside its padding, shifted right by leftMargin,
                // starting at the child's bottom; e.g. paddingLeft 16, leftMargin 40, paddingRight
                // 16 and width 1080 give x from 56 to 1064.
                divider.setBounds(parent.getPaddingLeft() + leftMargin, child.getBottom(),
                        parent.getWidth() - parent.getPaddingRight(), child.getBottom() + divider.getIntrinsicHeight());
            } else {
                divider.setBounds(child.getRight(), parent.getPaddingTop(),
                        child.getRight() + divider.getIntrinsicWidth(), parent.getHeight() - parent.getPaddingBottom());
            }
            divider.draw(c);
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Any orientation other than RecyclerView.VERTICAL is treated as horizontal, here and in
        // onDraw; every item, the last included, gets the gap.
        if (orientation == RecyclerView.VERTICAL) {
            outRect.set(0, 0, 0, divider.getIntrinsicHeight());
        } else {
            outRect.set(0, 0, divider.getIntrinsicWidth(), 0);
        }
    }
}

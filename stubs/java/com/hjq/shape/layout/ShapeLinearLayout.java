// Stand-in for the ShapeView library's ShapeLinearLayout: a plain LinearLayout.
package com.hjq.shape.layout;

import android.content.Context;
import android.util.AttributeSet;

import android.widget.LinearLayout;

/**
 * Unlike ShapeView, the shape attributes set in the layout are ignored here.
 */
public class ShapeLinearLayout extends LinearLayout {
    public ShapeLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

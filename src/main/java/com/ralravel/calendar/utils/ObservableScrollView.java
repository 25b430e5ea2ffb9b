/*
 * Subclasses ScrollView without adding behavior; the two-argument constructor lets layouts inflate
 * it by class name.
 */
package com.ralravel.calendar.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class ObservableScrollView extends ScrollView {
    public ObservableScrollView(Context context) {
        super(context);
    }

    public ObservableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

/*
 * Size and bold are applied while text is measured, so lines are laid out for them; drawing
 * repeats that step and then sets the colour.
 */
package com.ralravel.calendar.readpackage.utils

import android.text.TextPaint
import android.text.style.MetricAffectingSpan

/** Text size in dp, colour and optional bold for a span of text. */
class TextSizeColorSpan(private val size: Int, private val color: Int, private val bold: Boolean = false) :
    MetricAffectingSpan() {

    override fun updateMeasureState(paint: TextPaint) {
        // Size is in dp: 14 at density 3 gives 42 px.
        paint.textSize = size * paint.density
        paint.isFakeBoldText = bold
    }

    override fun updateDrawState(tp: TextPaint) {
        updateMeasureState(tp)
        tp.color = color
    }
}

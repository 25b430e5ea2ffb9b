/*
 * Converts dp to pixels rounded to nearest: 3 dp at density 1.5 gives 5.
 */
package com.ralravel.calendar.readpackage.utils

import android.content.Context

object PlayerUtils {
    @JvmStatic
    fun dp2px(context: Context, dpValue: Float): Int =
        (dpValue * context.resources.displayMetrics.density + 0.5f).toInt()
}

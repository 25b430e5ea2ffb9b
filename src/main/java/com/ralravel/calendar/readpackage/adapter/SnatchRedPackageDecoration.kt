/*
 * Insets every RecyclerView item equally on all sides, so neighbouring items end up two insets
 * apart.
 */
package com.ralravel.calendar.readpackage.adapter

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Even spacing of 6dp around each red packet. */
class SnatchRedPackageDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Truncates to whole pixels: density 2.75 gives 16.5, so 16.
        val space = (6 * view.resources.displayMetrics.density).toInt()
        outRect.set(space, space, space, space)
    }
}

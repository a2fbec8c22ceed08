package com.lanmefen.pistons.utils.list_decoration

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.annotation.DimenRes
import androidx.recyclerview.widget.RecyclerView

/**
 * Puts the given space between the cells of a grid of spanCount columns, and none along its outer
 * edges: each column gives up the same share of the gaps, so all cells keep one width.
 */
class GridSpaceBetweenDecoration(
    context: Context,
    @DimenRes spaceRes: Int,
    private val spanCount: Int
) : RecyclerView.ItemDecoration() {
    private val space = context.resources.getDimensionPixelSize(spaceRes)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        val column = position % spanCount
        outRect.left = column * space / spanCount
        outRect.right = space - (column + 1) * space / spanCount
        outRect.top = if (position >= spanCount) space else 0
    }
}

/*
 * GridLayoutManager whose scroll checks both return false, so the RecyclerView does not scroll its
 * items horizontally or vertically.
 */
package com.pellavia.www.company.gpga.mine.ui

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager

class NonScrollingGridLayoutManager(context: Context, spanCount: Int) : GridLayoutManager(context, spanCount) {

    override fun canScrollHorizontally(): Boolean {
        return false
    }

    override fun canScrollVertically(): Boolean {
        return false
    }

}

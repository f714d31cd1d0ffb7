/*
 * GridLayoutManager with scrolling turned off on both axes; RecyclerView consults these checks
 * before scrolling, so drags and flings do nothing.
 */
package com.pellavia.www.company.gpga.mine.ui

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager

class NonScrollingGridLayoutManager2(context: Context, spanCount: Int) : GridLayoutManager(context, spanCount) {

    override fun canScrollHorizontally(): Boolean {
        return false
    }

    override fun canScrollVertically(): Boolean {
        return false
    }

}

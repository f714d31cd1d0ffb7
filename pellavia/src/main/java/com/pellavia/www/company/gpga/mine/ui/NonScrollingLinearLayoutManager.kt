/*
 * LinearLayoutManager that disables vertical scrolling only; horizontal scrolling keeps the
 * default behavior of its orientation.
 */
package com.pellavia.www.company.gpga.mine.ui

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager

class NonScrollingLinearLayoutManager(context: Context) : LinearLayoutManager(context) {

    override fun canScrollVertically(): Boolean {
        return false
    }

}

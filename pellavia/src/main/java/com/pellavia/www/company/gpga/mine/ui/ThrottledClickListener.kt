package com.pellavia.www.company.gpga.mine.ui

import android.view.View
import android.widget.Checkable
import com.pellavia.comm.lastClickTime

// Reloads the list from the error view, ignoring clicks that come within [interval] ms of the last one
class ThrottledClickListener(
    private val view: View,
    private val interval: Long,
    private val fragment: MessageListFragment
) : View.OnClickListener {
    override fun onClick(clicked: View?) {
        val now = System.currentTimeMillis()
        // Checkable views skip the interval check; others must wait interval ms after the last
        // accepted click.
        if (now - view.lastClickTime > interval
            || view is Checkable
        ) {
            // Only accepted clicks restart the window.
            view.lastClickTime = now
            fragment.showStateView(3)
            fragment.loadData(true)
        }
    }
}

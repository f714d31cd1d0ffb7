/*
 * Throttles clicks that show state view 3 and reload the activity's data through loadData(true).
 */
package com.pellavia.www.company.gpga.news.ui.view

import android.view.View
import android.widget.Checkable
import com.pellavia.comm.lastClickTime

class DebounceClickListener(
    private val view: View,
    private val interval: Long,
    private val activity: SpecialActivity
) : View.OnClickListener {

    override fun onClick(v: View) {
        val currentClickTime = System.currentTimeMillis()
        val lastClickTime = view.lastClickTime
        // With interval 500 and a last click at 1000, a click at 1400 is ignored; Checkable views
        // always pass.
        if ((currentClickTime - lastClickTime > interval) || view is Checkable) {
            view.lastClickTime = currentClickTime
            activity.showStateView(3)
            activity.loadData(true)
        }
    }
}

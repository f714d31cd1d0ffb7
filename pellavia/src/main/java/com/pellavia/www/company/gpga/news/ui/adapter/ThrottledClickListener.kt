/*
 * Opens a news entity through NewsMediaNavigator.start, ignoring repeat clicks that come within
 * the interval of the last accepted click.
 */
package com.pellavia.www.company.gpga.news.ui.adapter

import android.view.View
import android.widget.Checkable
import com.pellavia.comm.entity.NewsEntity
import com.pellavia.comm.lastClickTime
import com.pellavia.comm.utils.NewsMediaNavigator

class ThrottledClickListener(
    private val view: View,
    private val interval: Long,
    private val entity: NewsEntity
) : View.OnClickListener {

    override fun onClick(v: View) {
        val currentTime = System.currentTimeMillis()
        // Checkable views skip the throttle. With an interval of 800, a click 500 ms after the
        // last accepted one on a plain view is ignored.
        if (currentTime - view.lastClickTime > interval || view is Checkable) {
            view.lastClickTime = currentTime
            NewsMediaNavigator.start(entity)
        }
    }

}

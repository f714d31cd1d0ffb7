package com.pellavia.www.company.gpga.mine.ui

import android.view.View
import android.widget.Checkable
import com.pellavia.comm.getLastClickTime
import com.pellavia.comm.setLastClickTime
import com.pellavia.www.company.gpga.mine.entity.PushMsgEntity
import unnamed.NewsMediaNavigator

class DebouncedClickListener(
    private val view: View,
    private val intervalMillis: Long,
    private val entity: PushMsgEntity
) : View.OnClickListener {
    override fun onClick(v: View) {
        val currentTime = System.currentTimeMillis()
        // The last click time is kept on the view, so it outlasts each rebound listener; Checkable
        // views skip the interval.
        if (currentTime - view.getLastClickTime() > intervalMillis || view is Checkable) {
            view.setLastClickTime(currentTime)
            // A click without newsEntity still resets the timer but opens nothing.
            entity.newsEntity?.run {
                NewsMediaNavigator.start(this)
            }
        }
    }
}

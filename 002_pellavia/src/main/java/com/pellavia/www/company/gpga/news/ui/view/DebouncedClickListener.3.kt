package com.pellavia.www.company.gpga.news.ui.view

import android.view.View
import android.widget.Checkable
import com.pellavia.comm.getLastClickTime
import com.pellavia.comm.setLastClickTime

class DebouncedClickListener(
    private val fragment: SearchListFragment,
    private val time: Long = 800
) : View.OnClickListener {
    override fun onClick(target: View) {
        val newClickTime = System.currentTimeMillis()

        // Checkable views skip the 800 ms gap; otherwise clicks at 1000 and 1500 ms keep only the
        // first.
        if ((newClickTime - target.getLastClickTime() > time) || target is Checkable) {
            target.setLastClickTime(newClickTime)
            fragment.showStateView(3)
            fragment.loadData(true)
        }
    }
}

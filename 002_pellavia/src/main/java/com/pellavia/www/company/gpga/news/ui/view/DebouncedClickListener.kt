package com.pellavia.www.company.gpga.news.ui.view

import android.view.View
import android.widget.Checkable
import com.pellavia.comm.getLastClickTime
import com.pellavia.comm.setLastClickTime

class DebouncedClickListener(
    private val targetView: View,
    private val delayMillis: Long,
    private val fragment: CollectionPosterListFragment
) : View.OnClickListener {
    override fun onClick(view: View) {
        val currentTime = System.currentTimeMillis()
        // True once more than delayMillis have passed since the last recorded click. Checkable
        // views skip this wait.
        val isRapid = (currentTime - getLastClickTime(targetView)) > delayMillis
        if (isRapid || targetView is Checkable) {
            setLastClickTime(targetView, currentTime)
            fragment.showStateView(3)
            fragment.loadData(true)
        }
    }
}

package com.pellavia.www.company.gpga.news.ui.view

import android.view.View
import android.widget.Checkable
import com.pellavia.comm.getLastClickTime
import com.pellavia.comm.setLastClickTime

/**
* @description 防抖动点击事件监听器
*/
class DebouncedClickListener(
    private val target: View,
    private val intervalMillis: Long,
    private val l: View.OnClickListener
) : View.OnClickListener {

    override fun onClick(v: View) {
        val currentClickTime = System.currentTimeMillis()
        // Checkable targets bypass the interval so every toggle runs; the last click time is kept
        // on target, not on v.
        if (currentClickTime - target.getLastClickTime() > intervalMillis || target is Checkable) {
            target.setLastClickTime(currentClickTime)
            l.onClick(v)
        }
    }
}

/*
 * Wraps a click listener so that clicks arriving within delayMillis of the last accepted one are
 * dropped, storing that time on the target view through lastClickTime. The secondary constructors
 * build a listener that shows state view 3 and reloads the first page of the given fragment.
 */
package com.pellavia.www.company.gpga.news.ui.view

import android.view.View
import android.widget.Checkable
import com.pellavia.comm.lastClickTime

/**
* @description 防抖动点击事件监听器
*/
class DebouncedClickListener(
    private val targetView: View?,
    private val delayMillis: Long,
    private val listener: View.OnClickListener
) : View.OnClickListener {
    constructor(targetView: View, delayMillis: Long, fragment: CollectionPosterListFragment) :
        this(targetView, delayMillis, View.OnClickListener { fragment.showStateView(3); fragment.loadData(true) })

    /** Without a target the clicked view itself keeps the last click time. */
    constructor(fragment: SearchListFragment, time: Long = 800) :
        this(null, time, View.OnClickListener { fragment.showStateView(3); fragment.loadData(true) })

    override fun onClick(view: View) {
        val target = targetView ?: view
        val currentTime = System.currentTimeMillis()
        // With delayMillis 800 and a last accepted click at 500, a click at 1000 gives 500, so it
        // is dropped; the comparison is strict, so exactly 800 is dropped too.
        val isPastDelay = (currentTime - target.lastClickTime) > delayMillis
        // Checkable targets pass every click and still update the stored time.
        if (isPastDelay || target is Checkable) {
            target.lastClickTime = currentTime
            listener.onClick(view)
        }
    }
}

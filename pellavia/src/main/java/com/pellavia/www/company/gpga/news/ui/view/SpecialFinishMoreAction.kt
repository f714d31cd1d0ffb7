/*
 * Hands the captured news list to the activity adapter's finishMore, run later as a no-argument
 * callback.
 */
package com.pellavia.www.company.gpga.news.ui.view

import com.pellavia.comm.finishMore
import com.pellavia.comm.entity.NewsEntity

class SpecialFinishMoreAction(
    private val activity: SpecialActivity,
    private val list: List<NewsEntity>
) : () -> Unit {

    override fun invoke() {
        activity.mAdapter.finishMore(list)
    }
}

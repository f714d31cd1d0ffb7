package com.pellavia.www.company.gpga.news.ui.view

import com.pellavia.comm.finishMore
import com.pellavia.comm.entity.NewsEntity
import unnamed.ZeroArgFunction

class SpecialFinishMoreAction(
    private val activity: SpecialActivity,
    private val list: List<NewsEntity>
) : ZeroArgFunction<Unit> {

    /**
     * Hands the loaded page of news to finishMore on the adapter.
     */
    override fun invoke() {
        activity.mAdapter.finishMore(list)
    }
}

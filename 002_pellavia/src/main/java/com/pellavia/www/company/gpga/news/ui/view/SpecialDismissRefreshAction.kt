package com.pellavia.www.company.gpga.news.ui.view

import com.pellavia.comm.complete
import unnamed.dismissLoading
import unnamed.ZeroArgFunction

class SpecialDismissRefreshAction(
    private val activity: SpecialActivity
) : ZeroArgFunction<Unit> {

    /**
     * Hides the loading view and completes the refresh layout on every call.
     */
    override fun invoke() {
        activity.dismissLoading()
        activity.binding.refreshLayout.complete()
    }
}

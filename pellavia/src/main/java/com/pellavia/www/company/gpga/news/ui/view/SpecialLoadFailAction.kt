/*
 * Handles a failed load: on page 1 it shows state view 1, otherwise it marks load-more as failed.
 */
package com.pellavia.www.company.gpga.news.ui.view

class SpecialLoadFailAction(
    private val activity: SpecialActivity
) : (String, Int) -> Unit {

    override fun invoke(msg: String, code: Int) {
        if (activity.page == 1) {
            activity.showStateView(1)
        } else {
            activity.mAdapter.loadMoreModule.loadMoreFail()
        }
    }
}

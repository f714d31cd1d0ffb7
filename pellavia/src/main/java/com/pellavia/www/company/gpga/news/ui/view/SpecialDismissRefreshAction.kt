/*
 * Ends a load by hiding the activity's loading indicator, then completing the refresh layout's
 * pending refresh.
 */
package com.pellavia.www.company.gpga.news.ui.view

import com.pellavia.comm.complete
import com.pellavia.comm.dismissLoading

class SpecialDismissRefreshAction(
    private val activity: SpecialActivity
) : () -> Unit {

    override fun invoke() {
        activity.dismissLoading()
        activity.binding.refreshLayout.complete()
    }
}

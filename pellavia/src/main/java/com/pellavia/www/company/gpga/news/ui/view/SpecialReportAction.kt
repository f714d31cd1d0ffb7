/*
 * Posts a report with the given reason through ReportWorker, naming the activity's specialId as
 * the source with fromType 1.
 */
package com.pellavia.www.company.gpga.news.ui.view

import com.pellavia.comm.works.ReportWorker

class SpecialReportAction(
    private val activity: SpecialActivity
) : (String) -> Unit {

    override fun invoke(reason: String) {
        ReportWorker.startPostReport(
            context = activity,
            reason = reason,
            fromId = "${activity.specialId}",
            fromType = 1
        )
    }
}

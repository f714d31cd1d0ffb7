package com.pellavia.www.company.gpga.news.ui.view

import com.pellavia.comm.loadURI
import com.pellavia.www.company.gpga.news.entity.SpecialEntity
import com.pellavia.comm.isNull

class SpecialShowDataAction(
    private val activity: SpecialActivity,
    private val entity: SpecialEntity
) : () -> Unit {

    override fun invoke() {
        // State view 0 is shown on every call.
        activity.showStateView(0)
        // Header, columns, share and digg are filled only while no sub-column is chosen. A null
        // image URL, summary or column list becomes empty; share and digg are copied as they are.
        if (isNull(activity.mColumnAdapter.subColumnLiveData.value)) {
            activity.topIv.loadURI(uri = entity.topicImageUrl.orEmpty())
            activity.abstractTv.text = entity.summary.orEmpty()
            activity.mColumnAdapter.setList(entity.classfiyList.orEmpty())
            activity.share = entity.shareEntity
            activity.digg = entity.diggEntity
        }
    }
}

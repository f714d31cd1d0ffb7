/*
 * Requests one page of a special topic, adding a classification filter only when subId is given,
 * and returns the non-null response data.
 */
package com.pellavia.www.company.gpga.news.ui.vm

import com.pellavia.www.company.gpga.news.entity.SpecialEntity

suspend fun NewsViewModel.loadSpecialDetails(
    page: Int,
    id: Int,
    subId: Int?
): SpecialEntity {
    val map = mutableMapOf<String, String>()
    map["page"] = page.toString()
    map["topicId"] = id.toString()
    if (subId != null)
        map["classfiyId"] = subId.toString()

    return mApi.getSpecialDetails(map).data!!
}

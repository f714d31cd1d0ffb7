/*
 * Builds the query map for a news list page, calls the endpoint and keeps the first item's content
 * id in the shared maxId.
 */
package com.pellavia.www.company.gpga.news.ui.vm

import com.pellavia.comm.entity.NewsEntity

suspend fun NewsViewModel.loadNewsList(
    page: Int,
    type: Int,
    channelId: Int,
    modelId: String,
    subId: Int?
): List<NewsEntity> {
    val map = mutableMapOf<String, String>()
    map["page"] = page.toString()
    map["type"] = type.toString()
    map["categoryId"] = channelId.toString()
    map["modelid"] = modelId
    // maxId is sent only once one is stored and above zero.
    if (maxId != null && maxId!! > 0)
        map["maxId"] = maxId.toString()
    if (subId != null)
        map["subId"] = subId.toString()

    val response = mApi.getNewsList(map)
    val list = response.data!!
    // The first item's content id is sent as maxId with the next request
    if (list.isNotEmpty())
        // An empty page leaves the earlier maxId in place.
        maxId = list[0].contentid
    return list
}

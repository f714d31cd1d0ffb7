/*
 * Fetches one page of records through mApi, sending type, page and PAGE_SIZE as string query
 * values and picking the endpoint by type.
 */
package com.pellavia.www.company.gpga.news.ui.vm

import com.pellavia.comm.PAGE_SIZE
import com.pellavia.comm.entity.NewsEntity

suspend fun NewsViewModel.loadRecordNews(type: Int, page: Int): List<NewsEntity> {
    val map = mutableMapOf<String, String>()
    map["type"] = type.toString()
    map["page"] = page.toString()
    map["pageSize"] = "$PAGE_SIZE"

    // Type 3 reads topic records; every other type reads news records.
    val response =
        if (type == 3) mApi.getTopicRecord(map) else mApi.getNewsRecord(map)
    // Null data throws NullPointerException rather than returning an empty list.
    return response.data!!
}

/*
 * Fetches one page of news search results through mApi, sending keyword, type, page and PAGE_SIZE
 * as string values in one query map.
 */
package com.pellavia.www.company.gpga.news.ui.vm

import com.pellavia.comm.PAGE_SIZE
import com.pellavia.comm.entity.NewsEntity

suspend fun NewsViewModel.loadSearchNews(
    keyword: String,
    type: Int,
    page: Int
): List<NewsEntity> {
    val map = mutableMapOf<String, String>()
    map["keyword"] = keyword
    map["type"] = type.toString()
    map["page"] = page.toString()
    map["pageSize"] = "$PAGE_SIZE"

    // Page size is fixed at 10; null data throws NullPointerException.
    return mApi.getSearchNews(map).data!!
}

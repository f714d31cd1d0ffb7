/*
 * Fetches one page of poster search results through mApi; unlike the news search it sends no type,
 * only keyword, page and PAGE_SIZE.
 */
package com.pellavia.www.company.gpga.news.ui.vm

import com.pellavia.comm.PAGE_SIZE
import com.pellavia.www.company.gpga.news.entity.PosterEntity

suspend fun NewsViewModel.loadSearchPoster(
    keyword: String,
    page: Int
): List<PosterEntity> {
    val map = mutableMapOf<String, String>()
    map["keyword"] = keyword
    map["page"] = page.toString()
    map["pageSize"] = "$PAGE_SIZE"
    // Page size is fixed at 10; null data throws NullPointerException.
    return mApi.getSearchPoster(map).data!!
}

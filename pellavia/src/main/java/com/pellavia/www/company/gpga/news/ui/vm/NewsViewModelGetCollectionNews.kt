/*
 * Fetches one page of collected news of the caller's type from mApi, sending type, page and
 * PAGE_SIZE as string query parameters.
 */
package com.pellavia.www.company.gpga.news.ui.vm

import com.pellavia.comm.PAGE_SIZE
import com.pellavia.comm.entity.NewsEntity

internal suspend fun NewsViewModel.getCollectionNews(type: Int, page: Int): MutableList<NewsEntity> {
    val paramMap: MutableMap<String, String> = mutableMapOf("type" to "$type", "page" to "$page", "pageSize" to "$PAGE_SIZE")
    val response = mApi.getCollectionNews(paramMap)
    // Page size is fixed at 10; null data throws NullPointerException.
    return response.data!!
}

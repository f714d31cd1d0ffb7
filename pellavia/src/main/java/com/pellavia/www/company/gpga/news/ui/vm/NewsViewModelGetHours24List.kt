/*
 * Requests one page from getHours24List with only page and PAGE_SIZE parameters and returns the
 * response data as the list.
 */
package com.pellavia.www.company.gpga.news.ui.vm

import com.pellavia.comm.PAGE_SIZE
import com.pellavia.comm.entity.NewsEntity

internal suspend fun NewsViewModel.getHours24List(page: Int): MutableList<NewsEntity> {
    val paramMap: MutableMap<String, String> = mutableMapOf("page" to "$page", "pageSize" to "$PAGE_SIZE")
    val response = mApi.getHours24List(paramMap)
    return response.data!!
}

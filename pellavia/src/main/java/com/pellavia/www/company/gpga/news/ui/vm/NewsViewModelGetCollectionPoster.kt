/*
 * Fetches one page of collected posters from the API and returns the response data as the list.
 */
package com.pellavia.www.company.gpga.news.ui.vm

import com.pellavia.comm.PAGE_SIZE
import com.pellavia.www.company.gpga.news.entity.PosterEntity

internal suspend fun NewsViewModel.getCollectionPoster(page: Int): MutableList<PosterEntity> {
    // Every value goes as a string, and type is fixed at 4.
    val paramMap: MutableMap<String, String> = mutableMapOf("type" to "4", "page" to "$page", "pageSize" to "$PAGE_SIZE")
    val response = mApi.getCollectionPoster(paramMap)
    return response.data!!
}

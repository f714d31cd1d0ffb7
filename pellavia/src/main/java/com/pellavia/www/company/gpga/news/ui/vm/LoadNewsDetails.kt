/*
 * Picks the video or news details endpoint by flag and returns the response data, which must be
 * non-null.
 */
package com.pellavia.www.company.gpga.news.ui.vm

import com.pellavia.www.company.gpga.news.entity.NewsDetailsEntity

suspend fun NewsViewModel.loadNewsDetails(isVideo: Boolean, id: Int): NewsDetailsEntity {
    val response = if (isVideo) mApi.getVideoDetails(id) else mApi.getNewsDetails(id)
    return response.data!!
}

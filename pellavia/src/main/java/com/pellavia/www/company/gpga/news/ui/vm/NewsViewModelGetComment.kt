/*
 * Requests one page of comments for the content item whose id is sent as contentid.
 */
package com.pellavia.www.company.gpga.news.ui.vm

import com.pellavia.comm.PAGE_SIZE
import com.pellavia.www.company.gpga.news.entity.CommentEntity

internal suspend fun NewsViewModel.getComment(id: Int, page: Int): MutableList<CommentEntity> {
    val paramMap: MutableMap<String, String> = mutableMapOf("contentid" to "$id", "page" to "$page", "pageSize" to "$PAGE_SIZE")
    val response = mApi.getComment(paramMap)
    val entity = response.data
    // Returns the commentsList from the response data, and throws NullPointerException if either
    // is null.
    return entity?.commentsList!!
}

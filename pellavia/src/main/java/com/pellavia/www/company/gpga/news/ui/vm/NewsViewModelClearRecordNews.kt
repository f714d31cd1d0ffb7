/*
 * Sends type 3 to clearTopicRecord and every other type to clearNewsRecord, returning that
 * response.
 */
package com.pellavia.www.company.gpga.news.ui.vm

import com.pellavia.comm.entity.BaseResponse

internal suspend fun NewsViewModel.clearRecordNews(type: Int): BaseResponse<Any> =
    if (type == 3) mApi.clearTopicRecord(type) else mApi.clearNewsRecord(type)

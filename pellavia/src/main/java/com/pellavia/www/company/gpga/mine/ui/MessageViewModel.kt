/*
 * Loads one page of each message kind into its own StateLiveData. All four public calls go through
 * load and differ only in the API method and the target.
 */
package com.pellavia.www.company.gpga.mine.ui

import com.pellavia.comm.PAGE_SIZE
import com.pellavia.comm.base.StateLiveData
import com.pellavia.comm.entity.BaseResponse
import com.pellavia.www.company.gpga.mine.base.BaseMineViewModel
import com.pellavia.www.company.gpga.mine.entity.*

/** The user's messages of each kind, a page at a time. */
class MessageViewModel : BaseMineViewModel() {
    // One live data per kind, each fed only by its own getter.
    val getCommentMessageListLiveData = StateLiveData<List<CommentMsgEntity>>()
    val getReplyMessageListLiveData = StateLiveData<List<ReplyMsgEntity>>()
    val getSystemMessageListLiveData = StateLiveData<List<SystemMsgEntity>>()
    val getPushMessageListLiveData = StateLiveData<List<PushMsgEntity>>()

    // Builds the query from the page number and hands it to launchUIPage; for example, page 3
    // gives page=3 and pageSize=PAGE_SIZE. A null data field becomes an empty list.
    private fun <T> load(page: Int, liveData: StateLiveData<List<T>>, call: suspend (Map<String, String>) -> BaseResponse<List<T>>) =
        launchUIPage(page, response = { call(mapOf("page" to "$page", "pageSize" to "$PAGE_SIZE")).data.orEmpty() }, liveData = liveData)

    fun getCommentMessageList(page: Int) = load(page, getCommentMessageListLiveData, mApi::getCommentMessageList)

    fun getReplyMessageList(page: Int) = load(page, getReplyMessageListLiveData, mApi::getReplyMessageList)

    fun getSystemMessageList(page: Int) = load(page, getSystemMessageListLiveData, mApi::getSystemMessageList)

    fun getPushMessageList(page: Int) = load(page, getPushMessageListLiveData, mApi::getPushMessageList)
}

package com.pellavia.www.company.gpga.mine.ui

import com.pellavia.comm.PAGE_SIZE
import com.pellavia.comm.base.StateLiveData
import com.pellavia.www.company.gpga.mine.base.BaseMineViewModel
import com.pellavia.www.company.gpga.mine.entity.CommentMsgEntity
import com.pellavia.www.company.gpga.mine.entity.PushMsgEntity
import com.pellavia.www.company.gpga.mine.entity.ReplyMsgEntity
import com.pellavia.www.company.gpga.mine.entity.SystemMsgEntity

/** The user's messages of each kind, a page at a time. */
class MessageViewModel : BaseMineViewModel() {
    val getCommentMessageListLiveData = StateLiveData<List<CommentMsgEntity>>()
    val getReplyMessageListLiveData = StateLiveData<List<ReplyMsgEntity>>()
    val getSystemMessageListLiveData = StateLiveData<List<SystemMsgEntity>>()
    val getPushMessageListLiveData = StateLiveData<List<PushMsgEntity>>()

    private fun pageOf(page: Int) = mapOf("page" to "$page", "pageSize" to "$PAGE_SIZE")

    fun getCommentMessageList(page: Int) = launchUIPage(page, response = {
        mApi.getCommentMessageList(pageOf(page)).data.orEmpty()
    }, liveData = getCommentMessageListLiveData)

    fun getReplyMessageList(page: Int) = launchUIPage(page, response = {
        mApi.getReplyMessageList(pageOf(page)).data.orEmpty()
    }, liveData = getReplyMessageListLiveData)

    fun getSystemMessageList(page: Int) = launchUIPage(page, response = {
        mApi.getSystemMessageList(pageOf(page)).data.orEmpty()
    }, liveData = getSystemMessageListLiveData)

    fun getPushMessageList(page: Int) = launchUIPage(page, response = {
        mApi.getPushMessageList(pageOf(page)).data.orEmpty()
    }, liveData = getPushMessageListLiveData)
}

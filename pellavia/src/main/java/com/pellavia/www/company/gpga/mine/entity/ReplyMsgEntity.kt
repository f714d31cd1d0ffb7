package com.pellavia.www.company.gpga.mine.entity

/** [nickname]'s reply [content] to the user's [comment]; [addTime] in seconds. */
data class ReplyMsgEntity(
    var id: Int? = null,
    var nickname: String? = null,
    var content: String? = null,
    var comment: String? = null,
    var addTime: Long? = null
)

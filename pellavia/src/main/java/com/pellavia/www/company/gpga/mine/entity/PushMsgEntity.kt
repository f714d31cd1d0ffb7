package com.pellavia.www.company.gpga.mine.entity

import com.pellavia.comm.entity.NewsEntity

/** A pushed notification, and the item it opens; [create_time] in seconds. */
data class PushMsgEntity(
    var id: Int? = null,
    var title: String? = null,
    var content: String? = null,
    var create_time: Long? = null,
    var newsEntity: NewsEntity? = null
)

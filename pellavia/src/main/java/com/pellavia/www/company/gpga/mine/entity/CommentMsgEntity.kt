package com.pellavia.www.company.gpga.mine.entity

/** A comment of the user's on the news item [title]; [addTime] in seconds. */
data class CommentMsgEntity(var id: Int? = null, var title: String? = null, var content: String? = null, var addTime: Long? = null)

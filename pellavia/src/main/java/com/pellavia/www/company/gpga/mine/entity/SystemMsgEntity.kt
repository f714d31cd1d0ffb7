package com.pellavia.www.company.gpga.mine.entity

/** A notice from the app's staff; [addTime] in seconds. */
data class SystemMsgEntity(var id: Int? = null, var title: String? = null, var addTime: Long? = null)

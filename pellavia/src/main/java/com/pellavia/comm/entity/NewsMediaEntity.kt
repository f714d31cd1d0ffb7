package com.pellavia.comm.entity

/** A shortcut shown inside a news list: an icon and title that open a place of [type] (NewsMediaNavigator's menu types). */
data class NewsMediaEntity(
    var id: Int? = null,
    var type: Int? = null,
    var title: String? = null,
    var icon: String? = null,
    var url: String? = null
)

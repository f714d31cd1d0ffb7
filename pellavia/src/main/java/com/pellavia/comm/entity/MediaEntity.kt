package com.pellavia.comm.entity

/** An entry of the media tab: a channel of [type] (NewsMediaNavigator's menu types). */
data class MediaEntity(
    var id: Int? = null,
    var type: Int? = null,
    var name: String? = null,
    var pic: String? = null,
    var url: String? = null
)

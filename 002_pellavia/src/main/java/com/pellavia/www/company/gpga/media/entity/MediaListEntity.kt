package com.pellavia.www.company.gpga.media.entity

/** An entry of a media channel: an outlet opened by its [type] (menu types), or a radio station whose [url] is its stream. */
data class MediaListEntity(
    var id: Int? = null,
    var type: Int? = null,
    var name: String? = null,
    var logo: String? = null,
    var url: String? = null,
    var isSelect: Boolean = false
)

/** A TV channel and its live stream. */
data class MediaTvEntity(
    var id: Int? = null,
    var live_name: String? = null,
    var live_url: String? = null,
    var isSelect: Boolean = false
)

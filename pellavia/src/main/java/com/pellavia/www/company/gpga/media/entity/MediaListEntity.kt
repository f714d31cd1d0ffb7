package com.pellavia.www.company.gpga.media.entity

/** What a player screen lists: [stream] plays when the entry is chosen, which marks it [isSelect]. */
interface Playable {
    var isSelect: Boolean
    val stream: String?
}

/** An entry of a media channel: an outlet opened by its [type] (menu types), or a radio station streaming at [url]. */
data class MediaListEntity(
    var id: Int? = null,
    var type: Int? = null,
    var name: String? = null,
    var logo: String? = null,
    var url: String? = null,
    override var isSelect: Boolean = false
) : Playable {
    override val stream get() = url
}

data class MediaTvEntity(var id: Int? = null, var live_name: String? = null, var live_url: String? = null, override var isSelect: Boolean = false) : Playable {
    override val stream get() = live_url
}

package com.pellavia.www.company.gpga.news.entity

import com.pellavia.comm.entity.DiggEntity

/** A news or video item in full: [content] is HTML, [catid] its column, [iscollect] 1 when the user collected it. */
data class NewsDetailsEntity(
    var contentid: Int? = null,
    var modelid: Int? = null,
    var catid: Int? = null,
    var title: String? = null,
    var source: String? = null,
    var time: String? = null,
    var thumb: String? = null,
    var content: String? = null,
    var videoUrl: String? = null,
    var url: String? = null,
    var commentNum: Int = 0,
    var iscollect: Int = 0,
    var shareEntity: ShareEntity? = null,
    var diggEntity: DiggEntity? = null
)

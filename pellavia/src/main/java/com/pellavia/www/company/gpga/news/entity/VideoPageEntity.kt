package com.pellavia.www.company.gpga.news.entity

import com.pellavia.comm.entity.DiggEntity

/** A video as its full-screen page shows it, with the user's collect and like state. */
data class VideoPageEntity(
    var contentid: Int? = null,
    var title: String? = null,
    var source: String? = null,
    var thumb: String? = null,
    var videoUrl: String? = null,
    var commentNum: Int = 0,
    var iscollect: Int = 0,
    var diggEntity: DiggEntity? = null,
    var shareEntity: ShareEntity? = null
)

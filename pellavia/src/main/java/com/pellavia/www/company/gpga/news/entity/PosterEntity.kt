package com.pellavia.www.company.gpga.news.entity

/** A poster: its picture [image], the address it opens ([url]); [iscollect] 1 when the user collected it. */
data class PosterEntity(
    var id: Int? = null,
    var title: String? = null,
    var image: String? = null,
    var url: String? = null,
    var iscollect: Int = 0
)

package com.pellavia.www.company.gpga.news.entity

import com.pellavia.comm.entity.ColumnEntity
import com.pellavia.comm.entity.DiggEntity
import com.pellavia.comm.entity.NewsEntity

/** A special: its header, its columns ([classfiyList]) and a page of the chosen column's items ([newsList]). */
data class SpecialEntity(
    var id: Int? = null,
    var title: String? = null,
    var topicImageUrl: String? = null,
    var summary: String? = null,
    var classfiyList: List<ColumnEntity>? = null,
    var newsList: List<NewsEntity>? = null,
    var shareEntity: ShareEntity? = null,
    var diggEntity: DiggEntity? = null
)

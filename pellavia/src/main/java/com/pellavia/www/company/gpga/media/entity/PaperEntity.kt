package com.pellavia.www.company.gpga.media.entity

import com.pellavia.comm.entity.JsonParcelable
import com.pellavia.comm.entity.jsonCreator

/** A newspaper issue: its pages in [list]. */
data class PaperEntity(
    var id: Int? = null,
    var paper_name: String? = null,
    var paper_date: String? = null,
    var list: List<PaperPageEntity>? = null
)

/** A page of an issue: its name, picture and the titles of its articles. */
data class PaperPageEntity(
    var id: Int? = null,
    var news_name: String? = null,
    var pic: String? = null,
    var newstitle: List<NewsTitle>? = null
) : JsonParcelable() {
    companion object {
        @JvmField
        val CREATOR = jsonCreator<PaperPageEntity>()
    }
}

data class NewsTitle(var contentid: Int? = null, var paper_id: Int? = null, var news_title: String? = null)

/** An article of an issue; [content] is HTML. */
data class PaperDetailsEntity(var contentid: Int? = null, var news_title: String? = null, var content: String? = null)

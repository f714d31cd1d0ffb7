package com.pellavia.www.company.gpga.news.entity

/** A gallery item's pictures. */
data class AtlasEntity(
    var contentid: Int? = null,
    var title: String? = null,
    var source: String? = null,
    var galleryList: List<Gallery>? = null
)

/** One picture of a gallery and its caption. */
data class Gallery(var imageURL: String? = null, var description: String? = null)

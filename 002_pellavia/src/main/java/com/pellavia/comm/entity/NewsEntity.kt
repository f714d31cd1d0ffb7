package com.pellavia.comm.entity

/**
 * An item of a news list. [modelid] tells its kind (NewsMediaNavigator's NEWS, VIDEO, GALLERY,
 * LINK, SPECIAL, LIVE), [showType] how a list shows it.
 */
data class NewsEntity(
    var contentid: Int? = null,
    var modelid: Int? = null,
    var catid: Int? = null,
    var title: String? = null,
    var url: String? = null,
    var showType: Int? = null
) : JsonParcelable() {
    companion object {
        @JvmField
        val CREATOR = jsonCreator<NewsEntity>()
    }
}

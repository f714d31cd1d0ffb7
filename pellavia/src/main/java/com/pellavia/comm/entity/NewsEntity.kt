package com.pellavia.comm.entity

/**
 * An item of a news list. [modelid] tells its kind (NewsMediaNavigator's NEWS, VIDEO, GALLERY,
 * LINK, SPECIAL, LIVE), [showType] how a list shows it (NewsListAdapter's item view types), [time]
 * the publishing time as shown; [allmedia] its shortcuts, [topicList] the items it groups and
 * [subCategory] the sub-columns of a row that shows them.
 */
data class NewsEntity(
    var contentid: Int? = null,
    var modelid: Int? = null,
    var catid: Int? = null,
    var title: String? = null,
    var url: String? = null,
    var showType: Int? = null,
    var source: String? = null,
    var time: String? = null,
    var thumb: String? = null,
    var images: List<String>? = null,
    var picNum: Int? = null,
    var videoUrl: String? = null,
    var tags: List<TagEntity>? = null,
    var allmedia: List<NewsMediaEntity>? = null,
    var topicList: List<NewsEntity>? = null,
    var subCategory: List<ColumnEntity>? = null
) : JsonParcelable() {
    companion object {
        @JvmField
        val CREATOR = jsonCreator<NewsEntity>()
    }
}

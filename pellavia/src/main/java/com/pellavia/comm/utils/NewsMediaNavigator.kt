package com.pellavia.comm.utils

import com.pellavia.comm.entity.MediaEntity
import com.pellavia.comm.entity.NewsEntity
import com.pellavia.comm.entity.NewsMediaEntity
import com.therouter.TheRouter
import com.therouter.router.Navigator

/**
 * Opens an item on the screen for its kind: a list item by its content model, a shortcut or
 * media entry by its menu type. A link goes to its own address, which DegradeServiceImp opens
 * in the web screen.
 */
object NewsMediaNavigator {
    // content models of NewsEntity.modelid
    const val NEWS = 1
    const val GALLERY = 2
    const val LINK = 3
    const val VIDEO = 4
    const val SPECIAL = 5
    const val LIVE = 6

    // menu types of NewsMediaEntity.type and MediaEntity.type
    const val MENU_NEWS_LIST = 1
    const val MENU_LINK = 2
    const val MENU_MEDIA_LIST = 3
    const val MENU_FM = 4
    const val MENU_TV = 5
    const val MENU_PAPER = 6
    const val MENU_SPECIAL_LIST = 7
    const val MENU_LEADER = 8
    const val MENU_VOLUNTEER = 9
    const val MENU_HOURS_24 = 10

    fun start(item: NewsEntity) {
        val id = item.contentid ?: 0
        when (item.modelid) {
            GALLERY -> TheRouter.build("/news/atlas").withInt("ID", id)
            LINK -> TheRouter.build(item.url.orEmpty())
            VIDEO -> TheRouter.build("/news/details").withInt("ID", id).withBoolean("BOOLEAN", true)
            SPECIAL -> TheRouter.build("/news/special").withInt("ID", id)
            LIVE -> TheRouter.build("/news/live").withString("URL", item.url.orEmpty())
            else -> TheRouter.build("/news/details").withInt("ID", id)
        }.navigation()
    }

    /** A shortcut of a list's column [columnId]; a news-list shortcut without an id of its own lists that column. */
    fun start(item: NewsMediaEntity, columnId: Int? = null) =
        menu(item.type, item.id ?: columnId ?: 0, item.title.orEmpty(), item.url.orEmpty()).navigation()

    fun start(item: MediaEntity) = menu(item.type, item.id ?: 0, item.name.orEmpty(), item.url.orEmpty()).navigation()

    private fun menu(type: Int?, id: Int, title: String, url: String): Navigator = when (type) {
        MENU_NEWS_LIST, MENU_HOURS_24 -> TheRouter.build("/news/newsList").withInt("ID", id).withInt("TYPE", type).withString("TITLE", title)
        MENU_MEDIA_LIST -> TheRouter.build("/media/list").withInt("ID", id).withInt("TYPE", type)
        MENU_FM -> TheRouter.build("/media/fm").withInt("ID", id).withInt("TYPE", type)
        MENU_TV -> TheRouter.build("/media/tv").withInt("ID", id).withInt("TYPE", type)
        MENU_PAPER -> TheRouter.build("/media/paper").withInt("ID", id)
        MENU_SPECIAL_LIST -> TheRouter.build("/news/specialList").withInt("ID", id)
        MENU_LEADER -> TheRouter.build("/news/leader")
        MENU_VOLUNTEER -> TheRouter.build("/volunteer/index")
        else -> TheRouter.build(url)
    }
}

/*
 * Builds the request blocks for NewsViewModel as suspend lambdas, which do nothing until launchUI
 * or launchUIPage runs them. Most delegate to NewsViewModel extensions. The column tasks also read
 * and write the column table, where group 1 holds shown tabs, 2 cities and 3 hidden columns, and
 * the city tab is the column of type 5. A city switch copies a city column's channel id and name
 * into that tab and stores it, so the tab keeps its own id.
 */
package com.pellavia.www.company.gpga.news.ui.vm

import com.pellavia.comm.PAGE_SIZE
import com.pellavia.comm.db.AppDatabase
import com.pellavia.comm.entity.BaseResponse
import com.pellavia.comm.entity.ColumnEntity
import com.pellavia.comm.entity.NewsEntity
import com.pellavia.www.company.gpga.news.entity.CommentEntity
import com.pellavia.www.company.gpga.news.entity.PosterEntity
// the extensions share their names with NewsViewModel's members, which a plain call would reach
import com.pellavia.www.company.gpga.news.ui.vm.clearRecordNews as clearRecordNewsOf
import com.pellavia.www.company.gpga.news.ui.vm.getCityColumnList as cityColumnsOf
import com.pellavia.www.company.gpga.news.ui.vm.getCollectionNews as collectionNewsOf
import com.pellavia.www.company.gpga.news.ui.vm.getCollectionPoster as collectionPosterOf
import com.pellavia.www.company.gpga.news.ui.vm.getComment as commentsOf
import com.pellavia.www.company.gpga.news.ui.vm.getHours24List as hours24ListOf

// The requests that NewsViewModel hands to launchUI/launchUIPage.

private val columnDao get() = AppDatabase.instance.db.columnDao

/** The server's columns, keeping the user's own order, subscriptions and city of columns kept before. */
fun getColumnListTask(modelId: String, vm: NewsViewModel): suspend () -> List<ColumnEntity> = {
    val kept = columnDao.getAllByModel(modelId).associateBy { it.id }
    val list = vm.mApi.getColumnList(mapOf("modelid" to modelId)).data!!.onEach { column ->
        column.modelId = modelId
        // Columns matched by id keep their stored group and sort, and new ones keep the server's
        // values. The city tab (type 5) also keeps its chosen city, so a refresh does not reset
        // it. The list is then ordered by group, then sort, so (1,2), (3,0), (1,0) become (1,0),
        // (1,2), (3,0). It is stored with replaceAll before it is returned; a null data body
        // throws before any write.
        kept[column.id]?.let {
            column.groupType = it.groupType
            column.sort = it.sort
            if (column.type == 5) {
                column.channelId = it.channelId
                column.channelName = it.channelName
            }
        }
    }.sortedWith(compareBy({ it.groupType }, { it.sort }))
    columnDao.replaceAll(modelId, list)
    list
}

fun getHours24ListTask(page: Int, vm: NewsViewModel): suspend () -> List<NewsEntity> = { vm.hours24ListOf(page) }

fun getNewsListTask(page: Int, type: Int, channelId: Int, modelId: String, vm: NewsViewModel, subId: Int?): suspend () -> List<NewsEntity> =
    { vm.loadNewsList(page, type, channelId, modelId, subId) }

/**
 * pageSize is always PAGE_SIZE, and the channel goes as categoryId.
 */
fun getSpecialListTask(page: Int, channelId: Int, vm: NewsViewModel): suspend () -> List<NewsEntity> = {
    vm.mApi.getSpecialList(mapOf("page" to "$page", "pageSize" to "$PAGE_SIZE", "categoryId" to "$channelId")).data!!
}

fun getSpecialDetailsTask(page: Int, id: Int, subId: Int?, vm: NewsViewModel) = suspend { vm.loadSpecialDetails(page, id, subId) }

fun getNewsDetailsTask(isVideo: Boolean, vm: NewsViewModel, id: Int) = suspend { vm.loadNewsDetails(isVideo, id) }

/**
 * A saved failed text is dropped only after sendComment returns without throwing.
 */
fun sendCommentTask(channelId: Int, id: Int, content: String, parentId: Int, vm: NewsViewModel): suspend () -> BaseResponse<Any> = {
    val map = mapOf("contentid" to "$id", "catid" to "$channelId", "parentId" to "$parentId", "content" to content)
    vm.mApi.sendComment(map).also { vm.failedComments.remove(id) }
}

/** Keeps the text of a comment that failed, for the screen to offer again. */
fun NewsViewModel.sendCommentErrorTask(id: Int, content: String): (String, Int) -> Unit = { _, _ -> failedComments[id] = content }

fun getSearchNewsTask(keyword: String, type: Int, page: Int, vm: NewsViewModel) = suspend { vm.loadSearchNews(keyword, type, page) }

fun getCommentTask(id: Int, page: Int, vm: NewsViewModel): suspend () -> List<CommentEntity> = { vm.commentsOf(id, page) }

fun getSearchPosterTask(keyword: String, page: Int, vm: NewsViewModel) = suspend { vm.loadSearchPoster(keyword, page) }

fun getRecordNewsTask(type: Int, page: Int, vm: NewsViewModel) = suspend { vm.loadRecordNews(type, page) }

fun clearRecordNewsTask(type: Int, vm: NewsViewModel) = suspend { vm.clearRecordNewsOf(type) }

fun getCollectionNewsTask(type: Int, page: Int, vm: NewsViewModel): suspend () -> List<NewsEntity> = { vm.collectionNewsOf(type, page) }

fun getCollectionPosterTask(page: Int, vm: NewsViewModel): suspend () -> List<PosterEntity> = { vm.collectionPosterOf(page) }

fun getCityColumnListTask(modelId: String, vm: NewsViewModel): suspend () -> List<ColumnEntity> = { vm.cityColumnsOf(modelId) }

/** The located city's name, from the model's city columns (empty when not located). */
fun setLocationTask(modelId: String, vm: NewsViewModel) = suspend {
    // Passes only the city columns (group 2) to setLocation.
    vm.setLocation(columnDao.getAllByModelAndGroups(modelId, 2))
    vm.nowCityName
}

/** Shows [column]'s city in the model's city tab (type 5), which then lists that city's items. */
fun switchCityTask(modelId: String, column: ColumnEntity) = suspend {
    // Only a shown city tab (group 1) counts. If SubscribeActivity has hidden it, this throws "no
    // city column".
    val tab = columnDao.getByTypeAndGroupAndModel(modelId, 5, intArrayOf(1)) ?: throw IllegalStateException("no city column")
    tab.channelId = column.channelId
    tab.channelName = column.channelName
    columnDao.update(tab)
    // The tab keeps its own id, which is how NewsFragment finds it after the SWITCH_CITY_COLUMN
    // event.
    tab
}

/** Switches to the city column whose name matches the located city. */
fun switchCityByNameTask(locationCity: String?, modelId: String): suspend () -> ColumnEntity = {
    if (locationCity.isNullOrEmpty()) throw IllegalStateException("location failed")
    val city = columnDao.getAllByModelAndGroups(modelId, 2).firstOrNull {
        // An empty name is skipped because every string contains "", so an empty name would match
        // any located city.
        val name = it.channelName.orEmpty()
        // Either name may contain the other, e.g. located "Northport City" and column "Northport";
        // the first such column in stored order wins.
        name.isNotEmpty() && (name.contains(locationCity) || locationCity.contains(name))
    } ?: throw IllegalStateException("no column for $locationCity")
    switchCityTask(modelId, city)()
}

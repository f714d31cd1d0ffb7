/*
 * Exposes one StateLiveData per news request (lists, details, comments, search, records,
 * collections, city columns) and fills each by handing a task to launchUI, or to launchUIPage
 * together with the page number. Most tasks come from BaseNewsViewModel builders that receive this
 * ViewModel; a few call mApi inline. maxId is shared state: it is reset when the news list
 * restarts at page 1 and when the ViewModel is cleared. setLocation(list) works out nowCityName
 * from UserManager.location and a column list.
 */
package com.pellavia.www.company.gpga.news.ui.vm

import android.text.TextUtils
import androidx.lifecycle.viewModelScope
import com.baidu.location.BDLocation
import com.pellavia.comm.base.StateLiveData
import com.pellavia.comm.entity.BaseResponse
import com.pellavia.comm.entity.ColumnEntity
import com.pellavia.comm.entity.NewsEntity
import com.pellavia.www.company.gpga.news.base.BaseNewsViewModel
import com.pellavia.www.company.gpga.news.entity.AtlasEntity
import com.pellavia.www.company.gpga.news.entity.CommentEntity
import com.pellavia.www.company.gpga.news.entity.NewsDetailsEntity
import com.pellavia.www.company.gpga.news.entity.PosterEntity
import com.pellavia.www.company.gpga.news.entity.SpecialEntity
import com.pellavia.www.company.gpga.news.entity.VideoPageEntity
import kotlinx.coroutines.CoroutineScope
import com.pellavia.comm.utils.UserManager

/**
 * 新闻模块的ViewModel
 */
class NewsViewModel : BaseNewsViewModel() {
    /**
     * Set back to null by getNewsList for page 1 and by onCleared, so a fresh first page never
     * starts with a value left over from an earlier list; the task builders receive this ViewModel
     * and so can reach it.
     */
    var maxId: Int? = null
    val locationLiveData = StateLiveData<BDLocation>()  //获取定位
    val getNewsListLiveData = StateLiveData<List<NewsEntity>>()  //新闻列表
    val getSpecialListLiveData = StateLiveData<List<NewsEntity>>()  //专题列表
    val getHours24ListLiveData = StateLiveData<List<NewsEntity>>()  //24小时列表
    val getSpecialDetailsLiveData = StateLiveData<SpecialEntity>()  //专题详情
    val getNewsDetailsLiveData = StateLiveData<NewsDetailsEntity>()  //资讯详情
    val sendCommentLiveData = StateLiveData<BaseResponse<Any>>()  //发表评论
    val getSearchListLiveData = StateLiveData<List<NewsEntity>>()  //搜索新闻列表
    val getCommentListLiveData = StateLiveData<List<CommentEntity>>()  //评论列表
    val getSearchPosterListLiveData = StateLiveData<List<PosterEntity>>()  //搜索海报列表
    val getSearchHotsLiveData = StateLiveData<List<String>>()  //搜索热词
    val getAtlasLiveData = StateLiveData<AtlasEntity>()  //图集
    val getRecordListLiveData = StateLiveData<List<NewsEntity>>()  //浏览记录列表
    val clearRecordLiveData = StateLiveData<BaseResponse<Any>>()  //清除记录
    val getCollectionListLiveData = StateLiveData<List<NewsEntity>>()  //收藏新闻
    val getCollectionPosterListLiveData = StateLiveData<List<PosterEntity>>()   //收藏海报
    val clearCollectionLiveData = StateLiveData<BaseResponse<Any>>()   //清空收藏
    val switchCityLiveData = StateLiveData<ColumnEntity>()  //定位切换城市
    val getCityColumnListLiveData = StateLiveData<List<ColumnEntity>>()   //城市栏目列表
    val setLocationLiveData = StateLiveData<String>()   //设置栏目定位
    val getVideoPageLiveData = StateLiveData<VideoPageEntity>()
    val getColumnListLiveData = StateLiveData<List<ColumnEntity>>()  //模型栏目
    /**
     * Keyed by content id, so a second entry for the same id replaces the earlier text.
     */
    val failedComments = mutableMapOf<Int, String>()  //发送失败的评论: 内容id → 文字
    /**
     * Written by setLocation(list). It stays empty until a district or city is read from
     * UserManager.location.
     */
    var nowCityName: String = ""

    /**
     * Page defaults to 1, so a call with no argument loads the first page.
     */
    fun getHours24List(page: Int = 1) {
        launchUIPage(page = page, response = getHours24ListTask(page, this), liveData = getHours24ListLiveData)
    }

    /**
     * The scope parameter lets a caller launch the request outside viewModelScope, for example in
     * a scope tied to a single page.
     */
    fun getNewsList(page: Int = 1, type: Int, channelId: Int, modelId: String, subId: Int? = null, scope: CoroutineScope = viewModelScope) {
        // This runs before getNewsListTask is built and launched, so the task for page 1 sees
        // maxId as null.
        if (page == 1) maxId = null
        launchUIPage(
            page = page, scope = scope,
            response = getNewsListTask(page, type, channelId, modelId, this, subId),
            liveData = getNewsListLiveData
        )
    }

    fun getSpecialList(page: Int = 1, channelId: Int) {
        launchUIPage(page = page, response = getSpecialListTask(page, channelId, this), liveData = getSpecialListLiveData)
    }

    /**
     * The page number goes only to the task; the result is posted through launchUI as one
     * SpecialEntity, not as a paged list.
     */
    fun getSpecialDetails(page: Int = 1, id: Int, subId: Int? = null) {
        launchUI(response = getSpecialDetailsTask(page, id, subId, this), liveData = getSpecialDetailsLiveData)
    }

    fun getVideoPage(id: Int) {
        // data!! throws NullPointerException inside the task when the response carries no data,
        // rather than posting null.
        launchUI(response = { mApi.getVideoPage(id).data!! }, liveData = getVideoPageLiveData)
    }

    fun getNewsDetails(isVideo: Boolean, id: Int) {
        launchUI(response = getNewsDetailsTask(isVideo, this, id), liveData = getNewsDetailsLiveData)
    }

    fun sendComment(id: Int, channelId: Int, parentId: Int, content: String) {
        // sendCommentTask takes its arguments in a different order (channelId, id, content,
        // parentId) than this method. The error task gets the content id and text of the comment.
        launchUI(response = sendCommentTask(channelId, id, content, parentId, this),
            error = sendCommentErrorTask(id, content), liveData = sendCommentLiveData)
    }

    fun getSearchNews(page: Int, keyword: String, type: Int) {
        launchUIPage(page = page, response = getSearchNewsTask(keyword, type, page, this), liveData = getSearchListLiveData)
    }

    fun getComment(page: Int, id: Int) {
        launchUIPage(page = page, response = getCommentTask(id, page, this), liveData = getCommentListLiveData)
    }

    fun getSearchPoster(page: Int, keyword: String) {
        launchUIPage(page = page, response = getSearchPosterTask(keyword, page, this), liveData = getSearchPosterListLiveData)
    }

    fun getRecordNews(page: Int, type: Int) {
        launchUIPage(page = page, response = getRecordNewsTask(type, page, this), liveData = getRecordListLiveData)
    }

    fun clearRecordNews(type: Int) {
        launchUI(response = clearRecordNewsTask(type, this), liveData = clearRecordLiveData)
    }

    fun getSearchHots() {
        launchUI(response = { mApi.getSearchHots().data!! }, liveData = getSearchHotsLiveData)
    }

    fun getAtlas(id: Int) {
        launchUI(response = { mApi.getAtlas(id).data!! }, liveData = getAtlasLiveData)
    }

    fun getCollectionNews(page: Int, type: Int) {
        launchUIPage(page = page, response = getCollectionNewsTask(type, page, this), liveData = getCollectionListLiveData)
    }

    fun getCollectionPoster(page: Int) {
        launchUIPage(page = page, response = getCollectionPosterTask(page, this), liveData = getCollectionPosterListLiveData)
    }

    fun clearNewsCollection(type: Int) {
        // The whole BaseResponse is posted, not its data, which matches the BaseResponse<Any> type
        // of clearCollectionLiveData.
        launchUI(response = { mApi.clearNewsCollection(type) }, liveData = clearCollectionLiveData)
    }

    /** A model's columns from the server, kept in AppDatabase as the model's columns. */
    fun getColumnList(modelId: String) {
        launchUI(response = getColumnListTask(modelId, this), liveData = getColumnListLiveData)
    }

    //获取城市栏目
    fun getCityColumnList(modelId: String) {
        launchUI(response = getCityColumnListTask(modelId, this), liveData = getCityColumnListLiveData)
    }

    fun setLocation(modelId: String) {
        launchUI(response = setLocationTask(modelId, this), liveData = setLocationLiveData)
    }

    /**
     * 切换城市
     * @param modelId 模型id
     * @param column  栏目对象
     */
    fun switchCity(modelId: String, column: ColumnEntity) {
        // Both switchCity overloads post to switchCityLiveData; this one already has the column,
        // while the other looks it up by a city name that may be null.
        launchUI(response = switchCityTask(modelId, column), liveData = switchCityLiveData)
    }

    fun switchCity(modelId: String, locationCity: String?) {
        launchUI(response = switchCityByNameTask(locationCity, modelId), liveData = switchCityLiveData)
    }

    /**
     * maxId is cleared together with the ViewModel.
     */
    override fun onCleared() {
        super.onCleared()
        maxId = null
    }

    /**
     * Example: district "Xihu" and a column named "Xihu District" match because the name contains
     * the district, so nowCityName becomes "Xihu"; with no matching column it falls back to the
     * city. An empty district leaves nowCityName unchanged.
     */
    internal fun setLocation(list: List<ColumnEntity>) {
        val district = UserManager.location.district
        if (!TextUtils.isEmpty(district)) {
            nowCityName = ""
            list.forEach {
                // The check works both ways, so "Xihu" also matches a column named "Xi". A column
                // whose channelName is null matches any district, because every string contains
                // the empty string.
                if (it.channelName?.contains(district) == true || district.contains(it.channelName?:"")){
                    nowCityName = district
                    // return@forEach ends only this lambda call and the loop goes on, but every
                    // later match writes the same district, so the result is the same.
                    return@forEach
                }
            }
            // Reached only when no column matched the district.
            if (TextUtils.isEmpty(nowCityName)) {
                nowCityName = UserManager.location.city
            }
        }
    }
}

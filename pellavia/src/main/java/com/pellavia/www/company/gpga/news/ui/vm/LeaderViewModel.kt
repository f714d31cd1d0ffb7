/*
 * Declares the leader endpoints, and a view model that loads leader lists, details and news into
 * LiveData. Every request sends the same three query values, built by params. Both news requests
 * deliver into one shared LiveData.
 */
package com.pellavia.www.company.gpga.news.ui.vm

import com.pellavia.comm.PAGE_SIZE
import com.pellavia.comm.base.StateLiveData
import com.pellavia.comm.entity.BaseResponse
import com.pellavia.comm.entity.NewsEntity
import com.pellavia.comm.net.ApiClient
import com.pellavia.www.company.gpga.news.base.BaseNewsViewModel
import retrofit2.http.GET
import retrofit2.http.QueryMap

/** A leader: the office held ([job]) and the profile ([resume]). */
data class LeaderEntity(var id: Int? = null, var name: String? = null, var job: String? = null, var avatar: String? = null, var resume: String? = null)

/** The leaders' and accounts' calls. */
interface LeaderApi {
    @GET("leader/list")
    suspend fun getOfficePersonList(@QueryMap map: Map<String, String>): BaseResponse<List<LeaderEntity>>

    @GET("leader/info")
    suspend fun getLeaderInfo(@QueryMap map: Map<String, String>): BaseResponse<LeaderEntity>

    @GET("leader/news")
    suspend fun getLeaderNews(@QueryMap map: Map<String, String>): BaseResponse<List<NewsEntity>>

    @GET("header/news")
    suspend fun getHeaderNews(@QueryMap map: Map<String, String>): BaseResponse<List<NewsEntity>>
}

class LeaderViewModel : BaseNewsViewModel() {
    private val leaderApi = ApiClient.create(LeaderApi::class.java)
    val getOfficePersonListLiveData = StateLiveData<List<LeaderEntity>>()
    val getLeaderInfoLiveData = StateLiveData<LeaderEntity>()
    /**
     * Filled by both getLeaderNews and getHeaderNews, so an observer sees whichever delivered
     * last.
     */
    val getNewsListLiveData = StateLiveData<List<NewsEntity>>()

    /**
     * All values go as strings. params(2, 7) sends page 2, pageSize PAGE_SIZE and id 7, and a call
     * without an id sends 0.
     */
    private fun params(page: Int, id: Int = 0) = mapOf("page" to "$page", "pageSize" to "$PAGE_SIZE", "id" to "$id")

    /**
     * data!! throws NullPointerException inside the response block when the body carries no data.
     */
    fun getOfficePersonList(page: Int) =
        launchUIPage(page = page, response = { leaderApi.getOfficePersonList(params(page)).data!! }, liveData = getOfficePersonListLiveData)

    /**
     * Details ask for page 1 only to fill the shared query map.
     */
    fun getLeaderInfo(id: Int) = launchUI(response = { leaderApi.getLeaderInfo(params(1, id)).data!! }, liveData = getLeaderInfoLiveData)

    fun getLeaderNews(page: Int, id: Int) =
        launchUIPage(page = page, response = { leaderApi.getLeaderNews(params(page, id)).data!! }, liveData = getNewsListLiveData)

    fun getHeaderNews(page: Int, id: Int) =
        launchUIPage(page = page, response = { leaderApi.getHeaderNews(params(page, id)).data!! }, liveData = getNewsListLiveData)
}

/*
 * Retrofit declarations for the media tab, plus a view model base that holds one client for them.
 * The GET calls send their ids as query parameters, so getPaper(5, 0) requests
 * media/paper?channelId=5&parentId=0. Each answer comes wrapped in a BaseResponse, with the
 * payload in data.
 */
package com.pellavia.www.company.gpga.media.base

import com.pellavia.comm.base.BaseViewModel
import com.pellavia.comm.entity.BaseResponse
import com.pellavia.comm.entity.MediaEntity
import com.pellavia.comm.net.ApiClient
import com.pellavia.www.company.gpga.media.entity.*
import retrofit2.http.*

/** The media tab's calls: its menu, a channel's entries, TV channels, a newspaper's issue and articles. */
interface MediaApi {
    @GET("media/menu")
    suspend fun getMediaMenu(): BaseResponse<List<MediaEntity>>

    @GET("media/list")
    suspend fun getMediaList(@Query("channelId") channelId: Int): BaseResponse<List<MediaListEntity>>

    @GET("media/tv")
    suspend fun getTvList(@Query("channelId") channelId: Int): BaseResponse<List<MediaTvEntity>>

    @GET("media/paper")
    suspend fun getPaper(@Query("channelId") channelId: Int, @Query("parentId") parentId: Int): BaseResponse<PaperEntity>

    @GET("media/paperDetails")
    suspend fun getPaperDetails(@Query("contentId") contentId: Int, @Query("paperId") paperId: Int): BaseResponse<PaperDetailsEntity>
}

/**
 * Subclasses such as MediaViewModel call mApi inside their launches; the client is made once per
 * view model instance through ApiClient.create.
 */
open class BaseMediaViewModel : BaseViewModel() {
    val mApi: MediaApi = ApiClient.create(MediaApi::class.java)
}

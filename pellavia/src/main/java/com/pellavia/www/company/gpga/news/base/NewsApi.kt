/*
 * Declares the news module's Retrofit calls as suspend functions; BaseNewsViewModel builds the
 * instance with ApiClient.create. Reads pass filters as query maps or a single contentid query,
 * and writes are form-encoded POSTs. Every call wraps its data in BaseResponse.
 */
package com.pellavia.www.company.gpga.news.base

import com.pellavia.comm.entity.BaseResponse
import com.pellavia.comm.entity.ColumnEntity
import com.pellavia.comm.entity.NewsEntity
import com.pellavia.www.company.gpga.news.entity.AtlasEntity
import com.pellavia.www.company.gpga.news.entity.CommentEntity
import com.pellavia.www.company.gpga.news.entity.NewsDetailsEntity
import com.pellavia.www.company.gpga.news.entity.PosterEntity
import com.pellavia.www.company.gpga.news.entity.SpecialEntity
import com.pellavia.www.company.gpga.news.entity.VideoPageEntity
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap

/** The news module's calls; lists take page and pageSize, records and collections are the logged-in user's. */
interface NewsApi {
    /** A model's columns (modelid), every group. */
    @GET("news/columns") suspend fun getColumnList(@QueryMap map: Map<String, String>): BaseResponse<List<ColumnEntity>>
    /** A column's items (categoryId, subId): page 1 the newest, later pages the ones after maxId's page. */
    @GET("news/list") suspend fun getNewsList(@QueryMap map: Map<String, String>): BaseResponse<List<NewsEntity>>
    /**
     * Unlike most lists here, this returns a MutableList, so callers can edit the page in place.
     */
    @GET("news/hours24") suspend fun getHours24List(@QueryMap map: Map<String, String>): BaseResponse<MutableList<NewsEntity>>
    @GET("news/specialList") suspend fun getSpecialList(@QueryMap map: Map<String, String>): BaseResponse<List<NewsEntity>>
    @GET("news/specialDetails") suspend fun getSpecialDetails(@QueryMap map: Map<String, String>): BaseResponse<SpecialEntity>
    /**
     * The four detail calls below take only the item's contentid, sent as the contentid query
     * parameter.
     */
    @GET("news/details") suspend fun getNewsDetails(@Query("contentid") id: Int): BaseResponse<NewsDetailsEntity>
    @GET("news/videoDetails") suspend fun getVideoDetails(@Query("contentid") id: Int): BaseResponse<NewsDetailsEntity>
    @GET("news/videoPage") suspend fun getVideoPage(@Query("contentid") id: Int): BaseResponse<VideoPageEntity>
    @GET("news/atlas") suspend fun getAtlas(@Query("contentid") id: Int): BaseResponse<AtlasEntity>
    /**
     * Form-encoded, so the map becomes the POST body. Data is typed Any, so no payload is read
     * into a model.
     */
    @FormUrlEncoded @POST("news/comment/send") suspend fun sendComment(@FieldMap map: Map<String, String>): BaseResponse<Any>
    /**
     * Answers with a single CommentEntity wrapping the page, not a bare list.
     */
    @GET("news/comments") suspend fun getComment(@QueryMap map: Map<String, String>): BaseResponse<CommentEntity>
    /** Items whose title holds keyword; type 1 news, 2 video, 3 special. */
    @GET("news/search") suspend fun getSearchNews(@QueryMap map: Map<String, String>): BaseResponse<List<NewsEntity>>
    /**
     * Posters come back as PosterEntity, not NewsEntity as in the search above.
     */
    @GET("news/searchPoster") suspend fun getSearchPoster(@QueryMap map: Map<String, String>): BaseResponse<List<PosterEntity>>
    /**
     * Takes no parameters and returns plain strings.
     */
    @GET("news/searchHots") suspend fun getSearchHots(): BaseResponse<List<String>>
    /**
     * Record and topic-record pages are read with query maps; their clear calls below send a
     * single type form field.
     */
    @GET("news/record") suspend fun getNewsRecord(@QueryMap map: Map<String, String>): BaseResponse<List<NewsEntity>>
    @GET("news/topicRecord") suspend fun getTopicRecord(@QueryMap map: Map<String, String>): BaseResponse<List<NewsEntity>>
    @FormUrlEncoded @POST("news/record/clear") suspend fun clearNewsRecord(@Field("type") type: Int): BaseResponse<Any>
    @FormUrlEncoded @POST("news/topicRecord/clear") suspend fun clearTopicRecord(@Field("type") type: Int): BaseResponse<Any>
    /** Collected items of type (1 news, 2 video, 3 special). */
    @GET("news/collection") suspend fun getCollectionNews(@QueryMap map: Map<String, String>): BaseResponse<MutableList<NewsEntity>>
    /**
     * Also mutable, like the collection news list above.
     */
    @GET("news/collectionPoster") suspend fun getCollectionPoster(@QueryMap map: Map<String, String>): BaseResponse<MutableList<PosterEntity>>
    /**
     * Clears collections by the same type field that the clear-record calls use.
     */
    @FormUrlEncoded @POST("news/collection/clear") suspend fun clearNewsCollection(@Field("type") type: Int): BaseResponse<Any>
}

/*
 * Retrofit declarations for the account and message screens. Form POSTs send the code request,
 * login, third-party login, phone binding and profile edits; the login-type calls answer with a
 * LoginEntity. GET calls fetch four kinds of message list, each taking its query fields as a map.
 * A multipart POST publishes news.
 */
package com.pellavia.www.company.gpga.mine.base

import com.pellavia.comm.entity.BaseResponse
import com.pellavia.comm.entity.LoginEntity
import com.pellavia.www.company.gpga.entity.UpdateAppEntity
import com.pellavia.www.company.gpga.mine.entity.*
import okhttp3.MultipartBody
import retrofit2.http.*

/** The mine module's calls (paths as the stand-in server in stubs/ answers them). */
interface MineApi {
    @FormUrlEncoded
    @POST("mine/getCode")
    suspend fun getCode(@FieldMap map: Map<String, String>): BaseResponse<Any>

    @FormUrlEncoded
    @POST("mine/login")
    suspend fun login(@FieldMap map: Map<String, String>): BaseResponse<LoginEntity>

    @FormUrlEncoded
    @POST("mine/authLogin")
    suspend fun authLogin(@FieldMap map: Map<String, String>): BaseResponse<LoginEntity>

    @FormUrlEncoded
    @POST("mine/bindPhone")
    suspend fun bindPhone(@FieldMap map: Map<String, String>): BaseResponse<LoginEntity>

    @FormUrlEncoded
    @POST("mine/editUserInfo")
    suspend fun editUserInfo(@FieldMap map: Map<String, String>): BaseResponse<LoginEntity>

    // Uses the same path as AppApi's update call, so both return the same release info.
    @GET("app/update")
    suspend fun getUpdate(): BaseResponse<UpdateAppEntity>

    @GET("mine/message/comment")
    suspend fun getCommentMessageList(@QueryMap map: Map<String, String>): BaseResponse<List<CommentMsgEntity>>

    @GET("mine/message/reply")
    suspend fun getReplyMessageList(@QueryMap map: Map<String, String>): BaseResponse<List<ReplyMsgEntity>>

    @GET("mine/message/system")
    suspend fun getSystemMessageList(@QueryMap map: Map<String, String>): BaseResponse<List<SystemMsgEntity>>

    @GET("mine/message/push")
    suspend fun getPushMessageList(@QueryMap map: Map<String, String>): BaseResponse<List<PushMsgEntity>>

    // Not form-encoded: the caller builds the whole MultipartBody, including its parts.
    @POST("mine/publishNews")
    suspend fun publishNews(@Body body: MultipartBody): BaseResponse<Any>
}

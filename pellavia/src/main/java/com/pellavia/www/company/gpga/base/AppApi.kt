/*
 * Retrofit declarations for the main screen. The two GET calls fetch the tab list and the release
 * info. The three form POSTs report a news hit, a finished broadcast and the player's auth code,
 * each sending a flat string map as form fields.
 */
package com.pellavia.www.company.gpga.base

import com.pellavia.comm.entity.BaseResponse
import com.pellavia.comm.entity.HomeTabEntity
import com.pellavia.www.company.gpga.entity.UpdateAppEntity
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST

/** The calls of the app's main screen. */
interface AppApi {
    @GET("app/homeTabs")
    suspend fun getHomeTabs(): BaseResponse<List<HomeTabEntity>>

    @GET("app/update")
    suspend fun getUpdateApp(): BaseResponse<UpdateAppEntity>

    @FormUrlEncoded
    @POST("app/newsHit")
    suspend fun addNewsHit(@FieldMap map: Map<String, String>): BaseResponse<Any>

    @FormUrlEncoded
    @POST("app/endBroadcasting")
    suspend fun addEndBroadcasting(@FieldMap map: Map<String, String>): BaseResponse<Any>

    @FormUrlEncoded
    @POST("app/authCode")
    suspend fun uploadAuthCode(@FieldMap map: Map<String, String>): BaseResponse<Any>
}

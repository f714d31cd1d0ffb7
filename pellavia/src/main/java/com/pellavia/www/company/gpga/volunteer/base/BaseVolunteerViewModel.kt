/*
 * Declares the Retrofit interface for the volunteering endpoints and a base view model that builds
 * one client for it through ApiClient, for subclasses to call from coroutines. Every call returns
 * its payload wrapped in BaseResponse.
 */
package com.pellavia.www.company.gpga.volunteer.base

import com.pellavia.comm.base.BaseViewModel
import com.pellavia.comm.entity.BaseResponse
import com.pellavia.comm.entity.VolunteerUserEntity
import com.pellavia.comm.net.ApiClient
import com.pellavia.www.company.gpga.volunteer.entity.*
import retrofit2.http.*

/** Volunteering calls: a volunteer's record and team, projects, and punching in and out of one. */
interface VolunteerApi {
    @GET("volunteer/info")
    suspend fun getVolunteerInfo(@Query("uid") uid: Int): BaseResponse<VolunteerUserEntity>

    @GET("volunteer/project")
    suspend fun getVolunteerProject(@QueryMap map: Map<String, String>): BaseResponse<List<VolunteerProjectEntity>>

    @GET("volunteer/projectDetails")
    suspend fun getVolunteerProjectDetails(@Query("pid") pid: Int): BaseResponse<VolunteerProjectEntity>

    @GET("volunteer/users")
    suspend fun getVolunteerUserList(@Query("uid") uid: Int): BaseResponse<List<VolunteerUserItemEntity>>

    // @FieldMap needs @FormUrlEncoded; the map's entries are sent as the form body of the POST.
    @FormUrlEncoded
    @POST("volunteer/punch")
    suspend fun volunteerPunch(@FieldMap map: Map<String, String>): BaseResponse<VolunteerPunchEntity>
}

open class BaseVolunteerViewModel : BaseViewModel() {
    val mApi: VolunteerApi = ApiClient.create(VolunteerApi::class.java)
}

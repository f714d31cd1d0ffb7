package com.pellavia.comm.works

import android.content.Context
import com.jeremyliao.liveeventbus.LiveEventBus
import com.pellavia.comm.Constants
import com.pellavia.comm.R
import com.pellavia.comm.entity.BaseResponse
import com.pellavia.comm.entity.DiggEntity
import com.pellavia.comm.net.ApiClient
import com.pellavia.comm.toast
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/** The workers' calls (served with the news calls). */
interface WorkApi {
    @FormUrlEncoded @POST("news/collect") suspend fun collect(@FieldMap map: Map<String, String>): BaseResponse<Any>
    @FormUrlEncoded @POST("news/digg") suspend fun digg(@FieldMap map: Map<String, String>): BaseResponse<DiggEntity>
    @FormUrlEncoded @POST("news/report") suspend fun report(@FieldMap map: Map<String, String>): BaseResponse<Any>
}

private val api by lazy { ApiClient.create(WorkApi::class.java) }
private val scope = MainScope()

/** Runs [call] beyond the screen that asked for it; a failure shows the server's message. */
private fun work(call: suspend WorkApi.() -> Unit) = scope.launch {
    try { api.call() } catch (e: Exception) { e.message?.toast() }
}

/** What the COLLECTION event tells: item [id] of [type] is now collected or not. */
data class CollectionEvent(val id: String, val type: Int, val isCollect: Boolean)

object CollectWorker {
    /** Collects item [id] of [type] (4 a poster) or gives it back; posts COLLECTION. */
    fun startCollect(context: Context, isCancel: Boolean, id: String, type: Int) = work {
        collect(mapOf("id" to id, "type" to "$type", "cancel" to "$isCancel"))
        LiveEventBus.get(Constants.COLLECTION, CollectionEvent::class.java).post(CollectionEvent(id, type, !isCancel))
    }
}

object DiggWorker {
    const val DIGG = "DIGG"

    /** Likes item [id] of [type] (1 news, 2 video, 3 special) or takes it back; posts DIGG. */
    fun startPostDigg(context: Context, id: String, type: Int = 3) = work {
        LiveEventBus.get(DIGG, DiggEntity::class.java).post(digg(mapOf("id" to id, "type" to "$type")).data)
    }
}

object ReportWorker {
    fun startPostReport(context: Context, reason: String, fromId: String, fromType: Int) = work {
        report(mapOf("reason" to reason, "fromId" to fromId, "fromType" to "$fromType"))
        R.string.report_done.toast()
    }
}

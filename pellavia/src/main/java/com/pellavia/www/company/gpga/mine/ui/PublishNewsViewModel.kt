/*
 * Builds a multipart form request from a news post's text fields and attached media files, then
 * passes it to launchUI, which calls mApi.publishNews with publishNewsLiveData as its target. The
 * isImage flag decides the type code, the file part name and the MIME type together, so one
 * request carries a single media kind.
 */
package com.pellavia.www.company.gpga.mine.ui

import android.net.Uri
import com.baidu.location.BDLocation
import com.pellavia.comm.base.StateLiveData
import com.pellavia.comm.entity.BaseResponse
import com.pellavia.www.company.gpga.mine.base.BaseMineViewModel
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.UriUtils

/**
 * 发布
 */
class PublishNewsViewModel : BaseMineViewModel() {

    val locationLiveData = StateLiveData<BDLocation>()
    val publishNewsLiveData = StateLiveData<BaseResponse<*>>()

    /**
     * 发布新闻
     */
    fun publishNews(title: String, detail: String, uris: List<Uri>? = null, isImage: Boolean = true, name: String = "", phone: String = "", address: String = "") {
        val builder: MultipartBody.Builder = MultipartBody.Builder().setType(MultipartBody.FORM)
        builder.addFormDataPart("title", title)
        builder.addFormDataPart("detail", detail)
        // Optional fields are sent only when non-empty; empty ones add no part at all.
        if(!name.isNullOrEmpty()){
            builder.addFormDataPart("name", name)
        }
        if(!phone.isNullOrEmpty()){
            builder.addFormDataPart("phone", phone)
        }
        if(!address.isNullOrEmpty()){
            builder.addFormDataPart("address", address)
        }
        // Type "1" means images and "2" means video.
        builder.addFormDataPart("type", if(isImage) "1" else "2")
        // A null list adds no file parts. Each Uri becomes its own part under the same "[]" name.
        uris?.forEach {
            val file = UriUtils.uri2File(it)
            builder.addFormDataPart(if(isImage) "imgFile[]" else "videoFile[]", file.name, file.asRequestBody("${if(isImage) "image" else "video"}/*".toMediaTypeOrNull()))
        }
        // The body is built inside the lambda when launchUI runs it. Failures are only logged with
        // their message and code.
        launchUI(response = { mApi.publishNews(builder.build()) }, error = { msg, code -> LogUtils.d(msg, code) }, liveData = publishNewsLiveData)
    }
}

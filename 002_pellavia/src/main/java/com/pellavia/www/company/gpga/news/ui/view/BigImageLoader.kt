package com.pellavia.www.company.gpga.news.ui.view

import android.net.Uri
import android.view.View
import android.widget.ProgressBar
import com.blankj.utilcode.util.Utils
import com.github.piasy.biv.BigImageViewer
import com.github.piasy.biv.indicator.ProgressIndicator
import com.github.piasy.biv.loader.ImageLoader
import com.github.piasy.biv.view.BigImageView
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import java.io.File
import java.io.IOException
import java.util.concurrent.ConcurrentHashMap

/** BigImageViewer's loader: fetches a picture once into the cache folder with OkHttp. */
object BigImageLoader : ImageLoader {
    private val client by lazy { OkHttpClient() }
    private val calls = ConcurrentHashMap<Int, Call>()
    private var initialized = false

    /** Hands BigImageViewer this loader; needed before a BigImageView is made. */
    fun init() {
        if (!initialized) BigImageViewer.initialize(this)
        initialized = true
    }

    override fun loadImage(requestId: Int, uri: Uri, callback: ImageLoader.Callback) {
        val file = File(Utils.getApp().cacheDir, "big_image_${uri.toString().hashCode()}")
        if (file.exists()) {
            callback.onCacheHit(0, file)
            callback.onSuccess(file)
            return
        }
        callback.onStart()
        val call = client.newCall(Request.Builder().url(uri.toString()).build())
        calls[requestId] = call
        call.enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) = callback.onFail(e)

            override fun onResponse(call: Call, response: Response) = try {
                response.body!!.byteStream().use { input -> file.outputStream().use { input.copyTo(it) } }
                callback.onCacheMiss(0, file)
                callback.onFinish()
                callback.onSuccess(file)
            } catch (e: IOException) {
                file.delete()
                callback.onFail(e)
            }
        })
    }

    override fun prefetch(uri: Uri) {}

    override fun cancel(requestId: Int) {
        calls.remove(requestId)?.cancel()
    }

    override fun cancelAll() {
        calls.values.forEach { it.cancel() }
        calls.clear()
    }
}

/** A spinner while a picture loads. */
class BigImageProgressIndicator : ProgressIndicator {
    private var bar: View? = null

    override fun getView(parent: BigImageView): View = ProgressBar(parent.context).also { bar = it }

    override fun onStart() {}

    override fun onProgress(progress: Int) {}

    override fun onFinish() {
        bar?.visibility = View.GONE
    }
}

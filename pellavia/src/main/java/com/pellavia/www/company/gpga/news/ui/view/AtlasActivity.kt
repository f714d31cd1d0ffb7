/*
 * The gallery activity fetches a gallery through NewsViewModel, pages its pictures in a ViewPager2
 * and keeps an "n/total description" caption in step with the selected page. BigImageLoader
 * downloads pictures for BigImageViewer into the app's cache folder, and BigImageProgressIndicator
 * supplies a bare spinner. The live activity plays a URL through VideoProxy. The web fragment
 * loads a URL in a WebView whose back key steps through the page history first.
 */
package com.pellavia.www.company.gpga.news.ui.view

import androidx.core.view.isVisible
import android.net.Uri
import android.view.View
import android.webkit.WebViewClient
import android.widget.ProgressBar
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import com.blankj.utilcode.util.Utils
import com.github.piasy.biv.BigImageViewer
import com.github.piasy.biv.indicator.ProgressIndicator
import com.github.piasy.biv.loader.ImageLoader
import com.github.piasy.biv.view.BigImageView
import com.pellavia.comm.*
import com.pellavia.comm.base.*
import com.pellavia.comm.databinding.FragSimpleWebBinding
import com.pellavia.comm.utils.*
import com.pellavia.www.company.gpga.news.databinding.ActAtlasBinding
import com.pellavia.www.company.gpga.news.databinding.ActLiveBinding
import com.pellavia.www.company.gpga.news.ui.vm.NewsViewModel
import java.io.File
import java.io.IOException
import java.net.URL
import kotlin.concurrent.thread

/** Route /news/atlas: a gallery ("ID"), a picture a page; a tap hides or shows the captions. */
class AtlasActivity : BaseActivity<ActAtlasBinding>() {
    @JvmField
    var contentId = 0
    private val mModel by lazy { ViewModelProvider(this)[NewsViewModel::class.java] }
    private val mAdapter by lazy { AtlasAdapter(::toggleInfo) }

    override fun initView() {
        BigImageLoader.init()
        binding.viewPager.adapter = mAdapter
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) = showCaption(position)
        })
    }

    override fun initData() {
        mModel.getAtlasLiveData.observeInActivity(this) {
            setToolBartTitle(it.title.orEmpty())
            mAdapter.setList(it.galleryList)
            // The new list changes both the count and the descriptions, so the caption is redrawn
            // for whichever page is already showing.
            showCaption(binding.viewPager.currentItem)
        }
        mModel.getAtlasLiveData.state.observeInActivity(this) { it.apiState(errTask = { msg, _ -> msg.toast() }) }
        mModel.getAtlas(contentId)
    }

    fun toggleInfo() {
        binding.infoLayout.isVisible = !binding.infoLayout.isVisible
    }

    private fun showCaption(position: Int) {
        // For example, the third of 10 pictures reads "3/10  " followed by its description;
        // getOrNull gives an empty description when the position has no item.
        binding.descTv.text = "${position + 1}/${mAdapter.itemCount}  ${mAdapter.data.getOrNull(position)?.description.orEmpty()}"
    }
}

/** BigImageViewer's loader: fetches a picture once into the cache folder. */
object BigImageLoader : ImageLoader {
    /**
     * If asking BigImageViewer for its loader throws, the viewer is initialized with this object.
     * When the call succeeds nothing changes, so calling init again on later screens keeps the
     * existing loader.
     */
    fun init() = runCatching { BigImageViewer.imageLoader() }.onFailure { BigImageViewer.initialize(this) }

    override fun loadImage(requestId: Int, uri: Uri, callback: ImageLoader.Callback) {
        // The file name is derived from the URI string's hash, so the same URI maps to the same
        // cache file on every call.
        val file = File(Utils.getApp().cacheDir, "big_image_${uri.toString().hashCode()}")
        // A cached file is answered at once on the caller's thread, with no onStart call and no
        // download.
        if (file.exists()) return callback.run { onCacheHit(0, file); onSuccess(file) }
        callback.onStart()
        // The download runs on a new thread, so the success and failure callbacks arrive off the
        // main thread.
        thread {
            try {
                URL(uri.toString()).openStream().use { input -> file.outputStream().use { input.copyTo(it) } }
                callback.run { onCacheMiss(0, file); onFinish(); onSuccess(file) }
            } catch (e: IOException) {
                // The partial file is removed because file.exists() alone decides a cache hit; if
                // it stayed, the next request would be served a broken picture.
                file.delete()
                callback.onFail(e)
            }
        }
    }

    /**
     * Prefetch and cancel do nothing, so a started download always runs to its end.
     */
    override fun prefetch(uri: Uri) {}

    override fun cancel(requestId: Int) {}

    override fun cancelAll() {}
}

/** A spinner while a picture loads. */
class BigImageProgressIndicator : ProgressIndicator {
    override fun getView(parent: BigImageView): View = ProgressBar(parent.context)

    override fun onStart() {}

    override fun onProgress(progress: Int) {}

    override fun onFinish() {}
}

/** Route /news/live: the broadcast at "URL". */
class LiveActivity : BaseActivity<ActLiveBinding>(), VideoLifecycleObserver {
    @JvmField
    var url = ""

    override fun initView() = lifecycle.addObserver(this)

    override fun onVideoResume() = VideoProxy.play(binding.videoView, url)
}

/** Route /news/web: a web column ("URL"). */
class NewsWebFragment : BaseFragment<FragSimpleWebBinding>() {
    @JvmField
    var url = ""

    override fun initView() {
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.webViewClient = WebViewClient()
        binding.webView.loadUrl(url)
    }

    /**
     * Returns true only when the web view had history and stepped back; otherwise it returns false
     * and leaves the back press unhandled here.
     */
    override fun onBackPressed(): Boolean = binding.webView.canGoBack().also { if (it) binding.webView.goBack() }
}

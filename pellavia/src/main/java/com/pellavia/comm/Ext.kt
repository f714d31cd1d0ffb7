package com.pellavia.comm

import android.app.Activity
import android.app.ProgressDialog
import android.view.View
import android.widget.Checkable
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import com.blankj.utilcode.util.Utils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.controller.BaseControllerListener
import com.facebook.drawee.view.SimpleDraweeView
import com.facebook.imagepipeline.image.ImageInfo
import com.pellavia.comm.base.ApiState
import com.scwang.smart.refresh.layout.api.RefreshLayout

/** Rows that a full page of a list holds; a shorter page is its last one. */
const val PAGE_SIZE = 10

fun String.isHttp(): Boolean = startsWith("http://", true) || startsWith("https://", true)

fun isNull(any: Any?): Boolean = any == null

fun String?.isNullorEmpty(): Boolean = isNullOrEmpty()

fun String.toast() = Toast.makeText(Utils.getApp(), this, Toast.LENGTH_SHORT).show()

fun @receiver:StringRes Int.toast() = Utils.getApp().getString(this).toast()

/** The time of the view's last accepted click, kept on the view itself. */
var View.lastClickTime: Long
    get() = getTag(R.id.last_click_time) as? Long ?: 0L
    set(value) = setTag(R.id.last_click_time, value)

/** Runs [block] on a click that comes more than [interval] ms after the last accepted one. */
fun View.debounceClick(interval: Long = 800L, block: (View) -> Unit) = setOnClickListener {
    val now = System.currentTimeMillis()
    if (now - lastClickTime > interval || this is Checkable) {
        lastClickTime = now
        block(it)
    }
}

/** Ends the refresh and the load-more of a pull-to-refresh layout. */
fun RefreshLayout.complete() {
    finishRefresh()
    finishLoadMore()
}

/** The first page replaces the list, later ones are appended; [onContent] runs when rows show. */
fun <T> BaseQuickAdapter<T, *>.setPageData(page: Int, list: List<T>?, onContent: () -> Unit = {}) {
    if (page == 1) setList(list) else if (!list.isNullOrEmpty()) addData(list)
    if (data.isNotEmpty()) onContent()
}

/** A page shorter than [PAGE_SIZE] ends the list's load-more, a full one lets it go on. */
fun BaseQuickAdapter<*, *>.finishMore(list: Any?) {
    if ((list as? Collection<*>)?.size ?: 0 < PAGE_SIZE) loadMoreModule.loadMoreEnd() else loadMoreModule.loadMoreComplete()
}

/**
 * Hands a request's state to its callbacks: every finished request runs [completeTask], then
 * [succTask] with the data, [errTask] with the message and code, or [otherTask] when nothing came.
 */
@Suppress("UNCHECKED_CAST")
fun <T> ApiState<T>.apiState(
    completeTask: () -> Unit = {},
    errTask: (String, Int) -> Unit = { _, _ -> },
    succTask: (T) -> Unit = {},
    otherTask: () -> Unit = {}
) {
    when (state) {
        Constants.COMPLETE -> { completeTask(); succTask(data as T) }
        Constants.ERROR -> { completeTask(); errTask(msg, code) }
        Constants.EMPTY -> { completeTask(); otherTask() }
    }
}

private val loadingDialogs = java.util.WeakHashMap<Activity, ProgressDialog>()

fun Activity.showLoading(@StringRes text: Int = R.string.loading) {
    val dialog = loadingDialogs.getOrPut(this) { ProgressDialog(this) }
    dialog.setMessage(getString(text))
    if (!isFinishing) dialog.show()
}

fun Activity.dismissLoading() {
    loadingDialogs.remove(this)?.dismiss()
}

fun Fragment.showLoading(@StringRes text: Int = R.string.loading) = activity?.showLoading(text)

fun Fragment.dismissLoading() = activity?.dismissLoading()

fun SimpleDraweeView.loadURI(uri: String) = setImageURI(uri)

/** Loads [uri] and sizes the view to the picture's aspect ratio once it is known. */
fun SimpleDraweeView.loadWrapURI(uri: String) {
    controller = Fresco.newDraweeControllerBuilder().setUri(uri).setOldController(controller)
        .setControllerListener(object : BaseControllerListener<ImageInfo>() {
            override fun onFinalImageSet(id: String?, info: ImageInfo?, anim: android.graphics.drawable.Animatable?) {
                if (info != null && info.height > 0) aspectRatio = info.width.toFloat() / info.height
            }
        }).build()
}

/** Opens the shortcut on its screen; see NewsMediaNavigator. */
fun com.pellavia.comm.entity.NewsMediaEntity.start(columnId: Int? = null) = com.pellavia.comm.utils.NewsMediaNavigator.start(this, columnId)

package com.pellavia.comm.utils

import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.VideoView
import androidx.recyclerview.widget.RecyclerView
import java.lang.ref.WeakReference

/** Plays videos in Android's own VideoView and keeps track of them, so one call stops them all. */
object VideoProxy {
    private val videos = mutableListOf<WeakReference<VideoView>>()
    private var fullWindow: WeakReference<VideoView>? = null

    fun play(view: VideoView, url: String) {
        releaseAllVideos()
        videos += WeakReference(view)
        view.setVideoURI(Uri.parse(url))
        view.start()
    }

    fun releaseAllVideos() {
        videos.forEach { it.get()?.stopPlayback() }
        videos.clear()
        fullWindow = null
    }

    /** Stops the videos of list rows that scroll out of sight. */
    fun bindRecycler(recyclerView: RecyclerView) {
        recyclerView.addOnChildAttachStateChangeListener(object : RecyclerView.OnChildAttachStateChangeListener {
            override fun onChildViewAttachedToWindow(view: View) {}

            override fun onChildViewDetachedFromWindow(view: View) {
                videos.removeAll { ref ->
                    val video = ref.get()
                    val gone = video == null || isInside(video, view)
                    if (gone) video?.stopPlayback()
                    gone
                }
            }
        })
    }

    /** Shows [view] over the whole window until back is pressed. */
    fun enterWindowFull(view: VideoView) {
        fullWindow = WeakReference(view)
        view.layoutParams = view.layoutParams.apply { width = ViewGroup.LayoutParams.MATCH_PARENT; height = ViewGroup.LayoutParams.MATCH_PARENT }
    }

    /** Leaves full-window play; true when a video was full window. */
    fun backFromWindowFull(): Boolean {
        val view = fullWindow?.get() ?: return false
        fullWindow = null
        view.layoutParams = view.layoutParams.apply { height = ViewGroup.LayoutParams.WRAP_CONTENT }
        return true
    }

    private fun isInside(child: View, parent: View): Boolean {
        var v: View? = child
        while (v != null) {
            if (v === parent) return true
            v = v.parent as? View
        }
        return false
    }
}

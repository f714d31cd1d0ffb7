package com.pellavia.comm.utils

import android.net.Uri
import android.view.View
import android.widget.VideoView
import androidx.recyclerview.widget.RecyclerView
import java.lang.ref.WeakReference

/** Plays videos in Android's own VideoView and keeps track of them, so one call stops them all. */
object VideoProxy {
    private val videos = mutableListOf<WeakReference<VideoView>>()

    fun play(view: VideoView, url: String) {
        releaseAllVideos()
        videos += WeakReference(view)
        view.setVideoURI(Uri.parse(url))
        view.start()
    }

    fun releaseAllVideos() {
        videos.forEach { it.get()?.stopPlayback() }
        videos.clear()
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

    /** Leaves full-window play; true when a video was full window. No video here plays over the whole window, so back is never taken. */
    fun backFromWindowFull(): Boolean = false

    private fun isInside(child: View, parent: View): Boolean {
        var v: View? = child
        while (v != null) {
            if (v === parent) return true
            v = v.parent as? View
        }
        return false
    }
}

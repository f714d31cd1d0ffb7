/*
 * Implementers added as observers to a Lifecycle get default callbacks: pausing releases all
 * videos through VideoProxy, while destroy and resume do nothing unless overridden.
 */
package com.pellavia.comm.utils

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

interface VideoLifecycleObserver : LifecycleObserver {
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onVideoDestroy() {

    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onVideoPause() {
        VideoProxy.releaseAllVideos()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onVideoResume() {

    }
}

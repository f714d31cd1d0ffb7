package com.pellavia.comm.livedata

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

/** A LiveData for one-off events: an observer gets only the values set after it started observing. */
open class UnPeekLiveData<T> : MutableLiveData<T>() {
    private var version = 0

    override fun setValue(value: T) {
        version++
        super.setValue(value)
    }

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        val start = version
        super.observe(owner) { if (version > start) observer.onChanged(it) }
    }
}

package com.pellavia.comm.base

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import com.pellavia.comm.Constants

/**
 * A request's result, with [state] telling how the request went: BEFORE, COMPLETE (with its
 * data), ERROR (with message and code) or EMPTY (nothing came back).
 */
open class StateLiveData<T> : MutableLiveData<T>() {
    val state: StateLiveData<ApiState<T>> by lazy { StateLiveData() }

    fun observeInFragment(fragment: Fragment, observer: (T) -> Unit) =
        observe(fragment.viewLifecycleOwner) { observer(it) }

    fun observeInActivity(activity: AppCompatActivity, observer: (T) -> Unit) =
        observe(activity) { observer(it) }
}

data class ApiState<T>(val state: Int, val data: T? = null, val msg: String = "", val code: Int = 0)

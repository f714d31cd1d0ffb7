package com.pellavia.comm.base

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.pellavia.comm.Constants
import com.pellavia.comm.net.ApiException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Runs requests in the view model's scope and reports them through a [StateLiveData]. */
open class BaseViewModel : ViewModel() {

    fun <T> launchUI(
        response: suspend () -> T,
        error: ((String, Int) -> Unit)? = null,
        liveData: StateLiveData<T>,
        scope: CoroutineScope = viewModelScope
    ) = launchUIPage(0, scope, response, error, liveData)

    /**
     * A page that comes back empty is reported as EMPTY on the first page (nothing to show)
     * and as a completed, empty page after it (the list has ended).
     */
    fun <T> launchUIPage(
        page: Int,
        scope: CoroutineScope = viewModelScope,
        response: suspend () -> T,
        error: ((String, Int) -> Unit)? = null,
        liveData: StateLiveData<T>
    ) = scope.launch {
        liveData.state.value = ApiState(Constants.BEFORE)
        try {
            val data = response()
            liveData.value = data
            val empty = page == 1 && data is Collection<*> && data.isEmpty()
            liveData.state.value = ApiState(if (empty) Constants.EMPTY else Constants.COMPLETE, data)
        } catch (e: Exception) {
            val code = (e as? ApiException)?.code ?: -1
            val msg = e.message ?: e.toString()
            error?.invoke(msg, code)
            liveData.state.value = ApiState(Constants.ERROR, msg = msg, code = code)
        }
    }
}

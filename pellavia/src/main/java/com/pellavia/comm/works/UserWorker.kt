package com.pellavia.comm.works

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import com.pellavia.comm.entity.BaseResponse
import com.pellavia.comm.entity.LoginEntity
import com.pellavia.comm.livedata.UnPeekLiveData
import com.pellavia.comm.net.ApiClient
import com.pellavia.comm.net.ApiException
import com.pellavia.comm.utils.UserManager
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import retrofit2.http.GET

/** Fetches the logged-in user's info again into UserManager.loginInfo; screens follow it through [liveData]. */
object UserWorker {
    private interface Api {
        @GET("mine/userInfo")
        suspend fun userInfo(): BaseResponse<LoginEntity>
    }

    private val api by lazy { ApiClient.create(Api::class.java) }
    private val user = UnPeekLiveData<LoginEntity>()

    /** Refreshes the user, keeping the session's token; a session the server no longer knows logs out. */
    fun start() {
        if (!UserManager.isLogin()) return
        MainScope().launch {
            try {
                UserManager.loginInfo = api.userInfo().data!!.copy(token = UserManager.loginInfo.token)
            } catch (e: Exception) {
                if ((e as? ApiException)?.code != 401) return@launch
                UserManager.logout()
            }
            user.setValue(UserManager.loginInfo)
        }
    }

    /** Runs [block] while [owner] lives whenever the user's info changes, and refreshes it now. */
    fun liveData(owner: LifecycleOwner, @Suppress("UNUSED_PARAMETER") context: Context, block: (LoginEntity) -> Unit) {
        user.observe(owner) { block(it) }
        start()
    }
}

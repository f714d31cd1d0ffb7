package com.pellavia.comm.utils

import android.content.Context
import com.baidu.location.BDLocation
import com.baidu.location.LocationClient
import com.blankj.utilcode.util.Utils
import com.google.gson.Gson
import com.pellavia.comm.base.StateLiveData
import com.pellavia.comm.entity.LoginEntity

/** The user's state: who is logged in (kept across starts), where they are, and the player's auth code. */
object UserManager {
    private val prefs get() = Utils.getApp().getSharedPreferences("user", 0)

    /** The logged-in user; an empty entity while nobody is. */
    var loginInfo: LoginEntity
        get() = prefs.getString("login", null)?.let { Gson().fromJson(it, LoginEntity::class.java) } ?: LoginEntity()
        set(value) = prefs.edit().putString("login", Gson().toJson(value)).apply()

    fun isLogin(): Boolean = !loginInfo.token.isNullOrEmpty()

    fun logout() = prefs.edit().remove("login").apply()

    val uid: Int? get() = loginInfo.uid

    /** The code that the video player last asked to have authorised. */
    var authCode: String = ""

    /** Where the user was last located. */
    var location: BDLocation = BDLocation()

    /** Locates the user once through the location SDK: keeps the place in [location] and posts it to [liveData]. */
    fun locate(context: Context, liveData: StateLiveData<BDLocation>) {
        val client = LocationClient(context.applicationContext)
        client.registerLocationListener {
            client.stop()
            location = it
            liveData.postValue(it)
        }
        client.start()
    }
}

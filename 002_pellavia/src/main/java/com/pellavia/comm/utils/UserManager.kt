package com.pellavia.comm.utils

import com.baidu.location.BDLocation
import com.blankj.utilcode.util.Utils
import com.google.gson.Gson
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
}

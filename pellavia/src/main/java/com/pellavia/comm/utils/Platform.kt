package com.pellavia.comm.utils

import android.app.Activity
import androidx.annotation.DrawableRes
import com.example.signin.SignInService
import com.pellavia.comm.entity.AuthLoginEntity

/**
 * A third-party account to sign in with, through the sign-in service: [authorize] asks it for the
 * user's identity and reports to [onComplete], [onError] or [onCancel].
 */
class Platform(val name: String, @DrawableRes val icon: Int) {
    var onComplete: (Platform, AuthLoginEntity) -> Unit = { _, _ -> }
    var onError: (Platform, Throwable?) -> Unit = { _, _ -> }
    var onCancel: (Platform) -> Unit = {}

    fun authorize(activity: Activity) = SignInService.authorize(activity, name, object : SignInService.Listener {
        override fun onComplete(platform: String, info: Map<String, String>) = this@Platform.onComplete(
            this@Platform, AuthLoginEntity(info["uid"], info["name"], info["iconurl"], info["gender"], name, info["openid"])
        )

        override fun onError(platform: String, error: Throwable?) = this@Platform.onError(this@Platform, error)

        override fun onCancel(platform: String) = this@Platform.onCancel(this@Platform)
    })
}

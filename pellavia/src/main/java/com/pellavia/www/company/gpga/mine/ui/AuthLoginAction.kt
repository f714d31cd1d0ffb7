/*
 * Callback that forwards third-party auth login data to the fragment's login model, ignoring which
 * platform produced it.
 */
package com.pellavia.www.company.gpga.mine.ui

import com.pellavia.comm.entity.AuthLoginEntity
import com.pellavia.comm.utils.Platform

class AuthLoginAction(private val fragment: MineFragment) : (Platform, AuthLoginEntity) -> Unit {

    override fun invoke(platform: Platform, data: AuthLoginEntity) {
        fragment.mLoginModel.authLogin(data)
    }
}

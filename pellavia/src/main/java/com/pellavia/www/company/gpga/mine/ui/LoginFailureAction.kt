/*
 * Login failure callback that first hides the fragment's loading indicator, then toasts the
 * error's message, or the login_failed string when the error or its message is null.
 */
package com.pellavia.www.company.gpga.mine.ui

import com.pellavia.comm.dismissLoading
import com.pellavia.comm.toast
import com.pellavia.comm.utils.Platform
import com.pellavia.www.company.gpga.mine.R

class LoginFailureAction(private val fragment: MineFragment) : (Platform, Throwable?) -> Unit {

    override fun invoke(platform: Platform, error: Throwable?) {
        fragment.dismissLoading()
        (error?.message ?: fragment.getString(R.string.login_failed)).toast()
    }
}

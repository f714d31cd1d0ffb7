/*
 * Login error callback: toasts the message and ignores the code.
 */
package com.pellavia.www.company.gpga.mine.ui

import com.pellavia.comm.toast

object LoginErrorToastAction : (String, Int) -> Unit {

    override fun invoke(msg: String, code: Int) {
        msg.toast()
    }
}

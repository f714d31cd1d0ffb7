/*
 * Update error callback: toasts the message text and ignores the code.
 */
package com.pellavia.www.company.gpga.mine.ui

import com.pellavia.comm.toast

object UpdateErrorToastAction : (String, Int) -> Unit {

    override fun invoke(msg: String, code: Int) {
        msg.toast()
    }
}

/*
 * Error callback that toasts the message text; the numeric code is ignored.
 */
package com.pellavia.www.company.gpga.mine.ui

import com.pellavia.comm.toast

object ErrorToastAction : (String, Int) -> Unit {

    override fun invoke(msg: String, code: Int) {
        msg.toast()
    }
}

/*
 * Zero-argument callback that hides the fragment's loading indicator by calling dismissLoading.
 */
package com.pellavia.www.company.gpga.mine.ui

import com.pellavia.comm.dismissLoading

class DismissLoadingAction(private val fragment: MineFragment) : () -> Unit {

    override fun invoke() {
        fragment.dismissLoading()
    }
}

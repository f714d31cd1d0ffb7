/*
 * Zero-argument callback that calls showLoading on the fragment, passing no text resource.
 */
package com.pellavia.www.company.gpga.mine.ui

import com.pellavia.comm.showLoading

class DefaultLoadingAction(private val fragment: MineFragment) : () -> Unit {

    override fun invoke() {
        fragment.showLoading()
    }
}

/*
 * Per-platform callback that hides the fragment's loading indicator, whichever platform it
 * receives.
 */
package com.pellavia.www.company.gpga.mine.ui

import com.pellavia.comm.dismissLoading
import com.pellavia.comm.utils.Platform

class PlatformDismissAction(private val fragment: MineFragment) : (Platform) -> Unit {

    override fun invoke(platform: Platform) {
        fragment.dismissLoading()
    }
}

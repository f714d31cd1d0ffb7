/*
 * Callback that shows the fragment's loading indicator with the update_loading string resource.
 */
package com.pellavia.www.company.gpga.mine.ui

import com.pellavia.comm.showLoading
import com.pellavia.www.company.gpga.mine.R

class UpdateLoadingAction(private val fragment: MineFragment) : () -> Unit {

    override fun invoke() {
        fragment.showLoading(R.string.update_loading)
    }
}

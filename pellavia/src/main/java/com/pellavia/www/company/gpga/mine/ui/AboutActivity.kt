/*
 * Shows the about screen; its only behavior is setting the toolbar title to the mine_about string.
 */
package com.pellavia.www.company.gpga.mine.ui

import com.pellavia.comm.base.BaseActivity
import com.pellavia.www.company.gpga.mine.R
import com.pellavia.www.company.gpga.mine.databinding.ActAboutBinding

/** Route /mine/about. */
class AboutActivity : BaseActivity<ActAboutBinding>() {
    override fun initView() {
        setToolBartTitle(R.string.mine_about)
    }
}

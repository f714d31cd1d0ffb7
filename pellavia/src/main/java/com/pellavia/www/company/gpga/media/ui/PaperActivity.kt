/*
 * Hosts the paper main fragment, which is created through TheRouter with channelId passed as "ID".
 * The fragment gets the first chance to handle a back press.
 */
package com.pellavia.www.company.gpga.media.ui

import androidx.fragment.app.Fragment
import com.pellavia.comm.base.BaseActivity
import com.pellavia.comm.base.BaseFragment
import com.pellavia.www.company.gpga.media.R
import com.pellavia.www.company.gpga.media.databinding.ActPaperBinding
import com.therouter.TheRouter

/** Route /media/paper: the newspaper of channel [channelId], on its main page. */
class PaperActivity : BaseActivity<ActPaperBinding>() {
    @JvmField var channelId = 0

    override fun initView() {
        setToolBartTitle(R.string.media_paper_title)
        supportFragmentManager.beginTransaction()
            .replace(binding.container.id, TheRouter.build("/media/paperMain").withInt("ID", channelId).createFragment<Fragment>()!!)
            .commitNow()
    }

    override fun onBackPressed() {
        // Only an explicit true keeps the press; false, a missing fragment or one that is not a
        // BaseFragment falls through to closing the screen.
        if ((supportFragmentManager.findFragmentById(binding.container.id) as? BaseFragment<*>)?.onBackPressed() != true) super.onBackPressed()
    }
}

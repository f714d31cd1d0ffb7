/*
 * Pages through a newspaper issue in a ViewPager whose adapter shows each page. The observers are
 * set in initData, and the request waits until lazyData. The catalogue is a child fragment added
 * over the pager. The same onBackPressed closes it, whether called from the contents button or
 * from the host activity's back key.
 */
package com.pellavia.www.company.gpga.media.ui

import androidx.lifecycle.ViewModelProvider
import com.pellavia.comm.apiState
import com.pellavia.comm.base.BaseFragment
import com.pellavia.comm.toast
import com.pellavia.www.company.gpga.media.databinding.FragPaperMainBinding

/**
 * Route /media/paperMain: the pages of a newspaper's latest issue, by channel [channelId] or, as
 * a news column ([isColumn], ID -1), by column [parentId]; the contents button opens the catalogue.
 */
class PaperMainFragment : BaseFragment<FragPaperMainBinding>() {
    @JvmField var channelId = 0

    @JvmField var parentId = 0

    @JvmField var isColumn = false

    private val mViewModel by lazy { ViewModelProvider(this).get(MediaViewModel::class.java) }

    private val mAdapter by lazy { PaperPageAdapter() }

    override fun initView() {
        binding.viewPager.adapter = mAdapter
        binding.catalogTv.setOnClickListener {
            // The button toggles: an open catalogue is removed by onBackPressed, which returns
            // true, so no new one is added. With no pages loaded, nothing happens.
            if (!onBackPressed() && mAdapter.data.isNotEmpty()) {
                // Passes the current page's picture and every page; for example, on page 3 of 8
                // the catalogue gets that page's pic and all 8 pages.
                val catalog = PaperCatalogFragment.newInstance(mAdapter.getItem(binding.viewPager.currentItem).pic.orEmpty(), mAdapter.data)
                childFragmentManager.beginTransaction().add(binding.catalogContainer.id, catalog).commit()
            }
        }
    }

    override fun initData() {
        mViewModel.paperLiveData.observeInFragment(this) {
            // A missing name or date leaves only the other part, next to a space.
            binding.titleTv.text = "${it.paper_name.orEmpty()} ${it.paper_date.orEmpty()}"
            mAdapter.setList(it.list)
        }
        mViewModel.paperLiveData.state.observeInFragment(this) { it.apiState(errTask = { msg, _ -> msg.toast() }) }
    }

    override fun lazyData() {
        mViewModel.getPaper(channelId, parentId)
    }

    /** Closes the catalogue when it is open. */
    override fun onBackPressed(): Boolean {
        val catalog = childFragmentManager.findFragmentById(binding.catalogContainer.id) ?: return false
        childFragmentManager.beginTransaction().remove(catalog).commit()
        return true
    }
}

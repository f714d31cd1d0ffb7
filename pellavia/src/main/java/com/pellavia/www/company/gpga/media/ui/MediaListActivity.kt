/*
 * Lists a media channel's entries in a vertical list. The view model's mediaListLiveData fills the
 * adapter and errors become toasts. A tap turns the row back into a MediaEntity for
 * NewsMediaNavigator to route.
 */
package com.pellavia.www.company.gpga.media.ui

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.pellavia.comm.apiState
import com.pellavia.comm.base.BaseActivity
import com.pellavia.comm.entity.MediaEntity
import com.pellavia.comm.toast
import com.pellavia.comm.utils.NewsMediaNavigator
import com.pellavia.www.company.gpga.media.R
import com.pellavia.www.company.gpga.media.databinding.ActMediaListBinding

/** Route /media/list: the entries of media channel [channelId]; a tap opens an entry by its own menu type. */
class MediaListActivity : BaseActivity<ActMediaListBinding>() {
    /**
     * Read when initData requests the list; if nothing sets it, 0 is sent as the channel id.
     */
    @JvmField var channelId = 0

    @JvmField var type = 0

    private val mViewModel by lazy { ViewModelProvider(this).get(MediaViewModel::class.java) }

    private val mAdapter by lazy { MediaListAdapter() }

    override fun initView() {
        setToolBartTitle(R.string.media_title)
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = mAdapter
        mAdapter.setOnItemClickListener { _, _, position ->
            mAdapter.getItem(position).run { NewsMediaNavigator.start(MediaEntity(id, type, name, logo, url)) }
        }
    }

    override fun initData() {
        mViewModel.mediaListLiveData.observeInActivity(this) { mAdapter.setList(it) }
        mViewModel.mediaListLiveData.state.observeInActivity(this) { it.apiState(errTask = { msg, _ -> msg.toast() }) }
        mViewModel.getMediaList(channelId)
    }
}

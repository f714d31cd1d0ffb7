package com.pellavia.www.company.gpga.media.ui

import android.annotation.SuppressLint
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.pellavia.comm.apiState
import com.pellavia.comm.base.BaseActivity
import com.pellavia.comm.toast
import com.pellavia.comm.utils.VideoProxy
import com.pellavia.www.company.gpga.media.R
import com.pellavia.www.company.gpga.media.databinding.ActMediaPlayBinding

/** Route /media/fm: the radio stations of channel [channelId]; the chosen one is marked and its stream plays. */
class MediaFmActivity : BaseActivity<ActMediaPlayBinding>() {
    @JvmField
    var channelId = 0

    @JvmField
    var type = 0

    private val mViewModel by lazy { ViewModelProvider(this).get(MediaViewModel::class.java) }

    private val mAdapter by lazy { MediaFMAdapter() }

    @SuppressLint("NotifyDataSetChanged")
    override fun initView() {
        setToolBartTitle(R.string.media_fm_title)
        binding.recyclerView.layoutManager = GridLayoutManager(this, 2)
        binding.recyclerView.adapter = mAdapter
        mAdapter.setOnItemClickListener { _, _, position ->
            mAdapter.data.forEachIndexed { i, item -> item.isSelect = i == position }
            mAdapter.notifyDataSetChanged()
            VideoProxy.play(binding.videoView, mAdapter.getItem(position).url.orEmpty())
        }
    }

    override fun initData() {
        mViewModel.mediaListLiveData.observeInActivity(this) { mAdapter.setList(it) }
        mViewModel.mediaListLiveData.state.observeInActivity(this) { it.apiState(errTask = { msg, _ -> msg.toast() }) }
        mViewModel.getMediaList(channelId)
    }

    override fun onDestroy() {
        VideoProxy.releaseAllVideos()
        super.onDestroy()
    }
}

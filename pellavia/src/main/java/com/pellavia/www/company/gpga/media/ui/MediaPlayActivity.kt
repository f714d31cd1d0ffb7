/*
 * A base screen with a video view over a two-column grid of streams; subclasses choose the title,
 * the adapter and which view model list to load. initData observes whatever load returns, filling
 * the adapter and toasting errors. load both starts the request and hands back its live data. A
 * tap marks one row, redraws the grid and plays that row's stream through VideoProxy, which is
 * released when the screen is destroyed.
 */
package com.pellavia.www.company.gpga.media.ui

import android.annotation.SuppressLint
import androidx.annotation.StringRes
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.pellavia.comm.apiState
import com.pellavia.comm.base.BaseActivity
import com.pellavia.comm.base.StateLiveData
import com.pellavia.comm.toast
import com.pellavia.comm.utils.VideoProxy
import com.pellavia.www.company.gpga.media.R
import com.pellavia.www.company.gpga.media.databinding.ActMediaPlayBinding
import com.pellavia.www.company.gpga.media.entity.*

/** The streams of channel [channelId] under a player: the chosen one is marked and plays. */
abstract class MediaPlayActivity<T : Playable>(@StringRes val title: Int, val mAdapter: BaseQuickAdapter<T, *>) : BaseActivity<ActMediaPlayBinding>() {
    @JvmField var channelId = 0

    @JvmField var type = 0

    val mViewModel by lazy { ViewModelProvider(this).get(MediaViewModel::class.java) }

    /** Asks for the channel's streams; they come in the live data returned. */
    abstract fun load(): StateLiveData<List<T>>

    @SuppressLint("NotifyDataSetChanged")
    override fun initView() {
        setToolBartTitle(title)
        binding.recyclerView.layoutManager = GridLayoutManager(this, 2)
        binding.recyclerView.adapter = mAdapter
        mAdapter.setOnItemClickListener { _, _, position ->
            mAdapter.data.forEachIndexed { i, item -> item.isSelect = i == position }
            // A full redraw, because the old and the new marked rows can be anywhere in the list.
            mAdapter.notifyDataSetChanged()
            // When the entry has no stream, orEmpty hands VideoProxy an empty string.
            VideoProxy.play(binding.videoView, mAdapter.getItem(position).stream.orEmpty())
        }
    }

    override fun initData() {
        val liveData = load()
        liveData.observeInActivity(this) { mAdapter.setList(it) }
        liveData.state.observeInActivity(this) { it.apiState(errTask = { msg, _ -> msg.toast() }) }
    }

    override fun onDestroy() {
        // Stops playback before teardown so that no VideoView keeps playing after the screen is
        // gone.
        VideoProxy.releaseAllVideos()
        super.onDestroy()
    }
}

/** Route /media/fm: radio stations. */
class MediaFmActivity : MediaPlayActivity<MediaListEntity>(R.string.media_fm_title, MediaFMAdapter()) {
    /**
     * also starts the request and still returns the live data, so initData observes the same
     * object the request fills.
     */
    override fun load() = mViewModel.mediaListLiveData.also { mViewModel.getMediaList(channelId) }
}

/** Route /media/tv: TV channels. */
class MediaTvActivity : MediaPlayActivity<MediaTvEntity>(R.string.media_tv_title, MediaTvAdapter()) {
    /**
     * Same pattern, reading the TV list instead of the channel entries.
     */
    override fun load() = mViewModel.tvLiveData.also { mViewModel.getTvList(channelId) }
}

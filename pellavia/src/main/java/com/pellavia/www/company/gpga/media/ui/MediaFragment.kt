/*
 * Shows the media menu as a two-column grid, with a state view that shows state 0 once data
 * arrives, state 3 when a request is about to start, and state 1 on error. Requests come from the
 * first lazy load, from a refresh, or from a tap on the state-1 view. Each of these calls
 * getMediaMenu, and its results and status come back through menuLiveData and its state observers
 * registered in initData. Tapping a cell passes its item to NewsMediaNavigator.
 */
package com.pellavia.www.company.gpga.media.ui

import android.graphics.Color
import android.util.TypedValue
import android.widget.Checkable

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager

import com.fondesa.recyclerviewdivider.dividerBuilder
import com.gyf.immersionbar.ImmersionBar
import com.pellavia.comm.base.BaseFragment
import com.pellavia.comm.lastClickTime
import com.pellavia.comm.skin.SkinHelper
import com.pellavia.www.company.gpga.media.R
import com.pellavia.www.company.gpga.media.databinding.FragMediaBinding

import com.pellavia.comm.Constants
import com.pellavia.comm.utils.NewsMediaNavigator
import com.pellavia.comm.base.Refreshable
import com.pellavia.comm.base.ThemeSwitchable
import com.pellavia.comm.apiState
import com.pellavia.comm.toast

class MediaFragment : BaseFragment<FragMediaBinding>(), Refreshable, ThemeSwitchable {
    /**
     * Created on first use and scoped to this fragment through ViewModelProvider, so every caller
     * here shares one MediaViewModel.
     */
    private val mMediaModel by lazy { ViewModelProvider(this).get(MediaViewModel::class.java) }

    private val mAdapter by lazy { MediaAdapter() }

    private fun showStateView(state: Int) {
        binding.stateView.setViewState(state)
    }

    override fun initData() {
        // On success the whole adapter list is replaced, and the state view goes to state 0, which
        // uncovers the grid.
        mMediaModel.menuLiveData.observeInFragment(this) {
            mAdapter.setList(it)
            showStateView(0)
        }
        mMediaModel.menuLiveData.state.observeInFragment(this) {
            // Loading shows while a request runs; complete would cover the loaded grid again.
            if (it.state == Constants.BEFORE) showStateView(3)
            // Errors show the message as a toast and switch to state 1, whose view is the retry
            // target set up in initView.
            it.apiState(errTask = { msg, _ ->
                msg.toast()
                showStateView(1)
            })
        }
    }

    override fun initImmersionBar() {
        ImmersionBar.with(this)
            .navigationBarColorInt(getNavigationBarColor())
            .statusBarDarkFont(false)
            .init()
    }

    override fun initView() {
        // Tapping the state-1 view asks for the menu again, and the safe call skips this when that
        // view is null.
        binding.stateView.getView(1)?.let { view ->
            // 800 毫秒内的重复点击不处理
            view.setOnClickListener {
                val currentTimeMillis = System.currentTimeMillis()
                // lastClickTime changes only when a click is accepted. With clicks at 1000, 1500
                // and 1900 ms, 1500 is dropped (500 ≤ 800) and 1900 passes (900 from 1000).
                // Checkable views skip the time check.
                if (currentTimeMillis - view.lastClickTime > 800L || view is Checkable) {
                    view.lastClickTime = currentTimeMillis
                    mMediaModel.getMediaMenu()
                }
            }
        }
        // Vertical scrolling is turned off, so the two-column grid never scrolls by itself.
        binding.recyclerView.layoutManager = object : GridLayoutManager(requireContext(), 2) {
            override fun canScrollVertically(): Boolean = false
        }
        binding.recyclerView.adapter = mAdapter
        // The 18dp transparent dividers, including the last one and the side ones, only add empty
        // space between and around the cells.
        requireContext().dividerBuilder()
            .color(Color.TRANSPARENT)
            .size(18, TypedValue.COMPLEX_UNIT_DIP)
            .showLastDivider()
            .showSideDividers()
            .build()
            .addTo(binding.recyclerView)
        // The item at the tapped adapter position is handed to NewsMediaNavigator.start.
        mAdapter.setOnItemClickListener { _, _, position -> NewsMediaNavigator.start(mAdapter.getItem(position)) }
    }

    override fun lazyData() {
        mMediaModel.getMediaMenu()
    }

    /**
     * A refresh sends the same request as the lazy load, so its result reaches the observers set
     * up in initData.
     */
    override fun onRefresh() {
        mMediaModel.getMediaMenu()
    }

    override fun immersionBarEnabled(): Boolean = true

    override fun onTheme() {
        binding.iconIv.setColorFilter(SkinHelper.getColor(R.color.media_icon))
    }
}

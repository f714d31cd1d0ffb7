package com.pellavia.www.company.gpga.news.ui.view

import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import com.pellavia.comm.apiState
import com.pellavia.comm.base.BaseActivity
import com.pellavia.comm.toast
import com.pellavia.www.company.gpga.news.databinding.ActAtlasBinding
import com.pellavia.www.company.gpga.news.ui.vm.NewsViewModel

/** Route /news/atlas: a gallery ("ID"), a picture a page with its caption; a tap hides or shows the captions. */
class AtlasActivity : BaseActivity<ActAtlasBinding>() {
    @JvmField
    var contentId = 0
    private val mModel by lazy { ViewModelProvider(this)[NewsViewModel::class.java] }
    private val mAdapter by lazy { AtlasAdapter(::onShow) }

    override fun initView() {
        BigImageLoader.init()
        binding.viewPager.adapter = mAdapter
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) = showCaption(position)
        })
    }

    override fun initData() {
        mModel.getAtlasLiveData.observeInActivity(this) {
            setToolBartTitle(it.title.orEmpty())
            mAdapter.setList(it.galleryList)
            showCaption(binding.viewPager.currentItem)
        }
        mModel.getAtlasLiveData.state.observeInActivity(this) { it.apiState(errTask = { msg, _ -> msg.toast() }) }
        mModel.getAtlas(contentId)
    }

    fun onShow() {
        binding.infoLayout.isVisible = !binding.infoLayout.isVisible
    }

    private fun showCaption(position: Int) {
        binding.descTv.text = "${position + 1}/${mAdapter.itemCount}  ${mAdapter.data.getOrNull(position)?.description.orEmpty()}"
    }
}

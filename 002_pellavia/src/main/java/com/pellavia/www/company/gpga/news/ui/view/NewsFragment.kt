package com.pellavia.www.company.gpga.news.ui.view

import androidx.lifecycle.ViewModelProvider
import com.google.android.material.tabs.TabLayoutMediator
import com.jeremyliao.liveeventbus.LiveEventBus
import com.pellavia.comm.Constants
import com.pellavia.comm.base.BaseFragment
import com.pellavia.comm.base.Refreshable
import com.pellavia.comm.db.AppDatabase
import com.pellavia.comm.entity.ColumnEntity
import com.pellavia.www.company.gpga.news.databinding.FragNewsBinding
import com.pellavia.www.company.gpga.news.ui.adapter.NewsFragmentStateAdapter
import com.pellavia.www.company.gpga.news.ui.vm.NewsViewModel
import com.therouter.TheRouter

/**
 * Route /news/newsIndex: the news tab of a model ("ID"): its subscribed columns as tabs, kept in
 * AppDatabase, with the search, the city and the column choice.
 */
open class NewsFragment : BaseFragment<FragNewsBinding>(), Refreshable {
    @JvmField
    var modelId = ""
    @JvmField
    var currentIndex = 0

    private val mModel by lazy { ViewModelProvider(this)[NewsViewModel::class.java] }
    private var columns: List<ColumnEntity>? = null
    private var mediator: TabLayoutMediator? = null

    override fun initView() {
        binding.searchTv.setOnClickListener { TheRouter.build("/news/search").navigation() }
        binding.subscribeTv.setOnClickListener { TheRouter.build("/news/subscribe").withString("modelid", modelId).navigation() }
        binding.locationTv.setOnClickListener { TheRouter.build("/news/location").withString("modelid", modelId).navigation() }
    }

    override fun initData() {
        mModel.getColumnListLiveData.observeInFragment(this) { showColumns() }
        LiveEventBus.get(Constants.SWITCH_CITY_COLUMN, ColumnEntity::class.java).observe(this) { city ->
            showColumns()
            columns?.indexOfFirst { it.id == city.id }?.takeIf { it >= 0 }?.let { binding.viewPager.currentItem = it }
        }
        mModel.getColumnList(modelId)
    }

    override fun onResume() {
        super.onResume()
        // columns chosen in SubscribeActivity show on return
        if (columns != null) showColumns()
    }

    /** Shows the subscribed columns kept for the model, with new pages when they changed. */
    private fun showColumns() {
        val list = AppDatabase.instance.db.columnDao.getAllByModelAndGroups(modelId, 1)
        if (list == columns) return
        columns = list
        mediator?.detach()
        binding.viewPager.adapter = NewsFragmentStateAdapter(modelId, this).apply { setList(list) }
        mediator = TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, i -> tab.text = list[i].channelName }.apply { attach() }
    }

    override fun onRefresh() = mModel.getColumnList(modelId)
}

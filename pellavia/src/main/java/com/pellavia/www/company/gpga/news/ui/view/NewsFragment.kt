/*
 * Shows a model's columns as pager tabs and opens the search, subscription and city screens;
 * VideoFragment hides the last two. NewsFragment asks NewsViewModel for the server's columns. Each
 * time it draws, it rereads the group-1 columns from the database, so changes made in
 * SubscribeActivity (groups 1 and 3) appear on resume. City changes from LocationActivity arrive
 * as the SWITCH_CITY_COLUMN event, which LocationActivity posts once its switch succeeds;
 * NewsFragment then selects that tab. Both list screens share ColumnListActivity, whose row text
 * comes from the label function each one passes in.
 */
package com.pellavia.www.company.gpga.news.ui.view

import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.material.tabs.TabLayoutMediator
import com.jeremyliao.liveeventbus.LiveEventBus
import com.pellavia.comm.*
import com.pellavia.comm.base.*
import com.pellavia.comm.db.AppDatabase
import com.pellavia.comm.entity.ColumnEntity
import com.pellavia.comm.utils.UserManager
import com.pellavia.www.company.gpga.news.R
import com.pellavia.www.company.gpga.news.databinding.ActNewsListBinding
import com.pellavia.www.company.gpga.news.databinding.FragNewsBinding
import com.pellavia.www.company.gpga.news.ui.adapter.NewsFragmentStateAdapter
import com.pellavia.www.company.gpga.news.ui.vm.NewsViewModel
import com.therouter.TheRouter

private val columnDao get() = AppDatabase.instance.db.columnDao

/** Route /news/newsIndex: a model's ("ID") subscribed columns as tabs, kept in AppDatabase. */
open class NewsFragment : BaseFragment<FragNewsBinding>(), Refreshable {
    /**
     * Passed as "modelid" to the subscribe and location screens, and keys every column read and
     * request here.
     */
    @JvmField
    var modelId = ""
    @JvmField
    var currentIndex = 0

    private val mModel by lazy { ViewModelProvider(this)[NewsViewModel::class.java] }
    /**
     * The list the tabs were last built from. It stays null until the first server result is
     * drawn, which keeps onResume from drawing before then.
     */
    private var columns: List<ColumnEntity>? = null
    private var mediator: TabLayoutMediator? = null

    override fun initView() {
        binding.searchTv.setOnClickListener { TheRouter.build("/news/search").navigation() }
        binding.subscribeTv.setOnClickListener { TheRouter.build("/news/subscribe").withString("modelid", modelId).navigation() }
        binding.locationTv.setOnClickListener { TheRouter.build("/news/location").withString("modelid", modelId).navigation() }
    }

    override fun initData() {
        // The value itself is ignored and the list is reread from the database; getColumnListTask
        // stores its merged list there before returning it.
        mModel.getColumnListLiveData.observeInFragment(this) { showColumns() }
        LiveEventBus.get(Constants.SWITCH_CITY_COLUMN, ColumnEntity::class.java).observe(this) { city ->
            showColumns()
            // The posted column is the city tab, and its id is not changed by a switch, so its
            // position is found by id. A result of -1 (the tab is not in group 1) leaves the page
            // where it is.
            columns?.indexOfFirst { it.id == city.id }?.takeIf { it >= 0 }?.let { binding.viewPager.currentItem = it }
        }
        mModel.getColumnList(modelId)
    }

    override fun onResume() {
        super.onResume()
        // the columns chosen in SubscribeActivity show on return
        if (columns != null) showColumns()
    }

    /**
     * Rebuilds the pager only when the stored list differs from the shown one by ==. The old
     * mediator is detached first so only one links the tab layout to the pager. A new one is
     * attached after the new adapter is set, because a TabLayoutMediator reads the pager's adapter
     * when it attaches.
     */
    private fun showColumns() {
        val list = columnDao.getAllByModelAndGroups(modelId, 1)
        if (list == columns) return
        columns = list
        mediator?.detach()
        binding.viewPager.adapter = NewsFragmentStateAdapter(modelId, this).apply { setList(list) }
        mediator = TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, i -> tab.text = list[i].channelName }.apply { attach() }
    }

    override fun onRefresh() = mModel.getColumnList(modelId)
}

/** Route /news/videoIndex. */
class VideoFragment : NewsFragment() {
    override fun initView() {
        super.initView()
        binding.locationTv.isVisible = false
        binding.subscribeTv.isVisible = false
    }
}

/** A model's columns, [label] naming each. */
open class ColumnListActivity(private val label: (ColumnEntity) -> String) : BaseActivity<ActNewsListBinding>() {
    @JvmField
    var modelId = ""
    val mAdapter = object : BaseQuickAdapter<ColumnEntity, BaseViewHolder>(android.R.layout.simple_list_item_1) {
        override fun convert(holder: BaseViewHolder, item: ColumnEntity) {
            holder.setText(android.R.id.text1, label(item))
        }
    }

    override fun initView() {
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = mAdapter
    }
}

/** Route /news/subscribe: a tap shows a model's ("modelid") column as a tab (group 1) or hides it (3). */
class SubscribeActivity : ColumnListActivity({ (if (it.groupType == 1) "✓  " else "+  ") + it.channelName }) {
    override fun initView() {
        super.initView()
        setToolBartTitle(R.string.screen_subscribe)
        // City columns (group 2) are left out; every other column of the model is listed, and
        // shown tabs carry a tick.
        mAdapter.setList(columnDao.getAllByModel(modelId).filter { it.groupType != 2 })
        mAdapter.setOnItemClickListener { _, _, position ->
            val column = mAdapter.getItem(position)
            // Group 1 becomes 3, and any other group becomes 1. The row's own object is changed,
            // so after the database write, notifyItemChanged redraws it with the new mark.
            column.groupType = if (column.groupType == 1) 3 else 1
            columnDao.update(column)
            mAdapter.notifyItemChanged(position)
        }
    }
}

/** Route /news/location: a model's ("modelid") cities; the one chosen becomes the city tab's. */
class LocationActivity : ColumnListActivity({ "${it.initial.orEmpty()}   ${it.channelName.orEmpty()}${if (it.isSelected) "  ✓" else ""}" }) {
    private val mModel by lazy { ViewModelProvider(this)[NewsViewModel::class.java] }

    override fun initView() {
        super.initView()
        setToolBartTitle(R.string.screen_city)
        // A row switches to that city column, while the header passes the located city's name
        // instead of a column.
        mAdapter.setOnItemClickListener { _, _, position -> mModel.switchCity(modelId, mAdapter.getItem(position)) }
        binding.headTv.setOnClickListener { mModel.switchCity(modelId, mModel.nowCityName) }
    }

    override fun initData() {
        mModel.getCityColumnListLiveData.observeInActivity(this) { mAdapter.setList(it) }
        mModel.setLocationLiveData.observeInActivity(this) {
            binding.headTv.isVisible = it.isNotEmpty()
            binding.headTv.text = getString(R.string.screen_located, it)
        }
        // On success, the updated city tab is posted to NewsFragment and this screen closes; a
        // failure only shows its message as a toast.
        mModel.switchCityLiveData.observeInActivity(this) {
            LiveEventBus.get(Constants.SWITCH_CITY_COLUMN, ColumnEntity::class.java).post(it)
            finish()
        }
        mModel.switchCityLiveData.state.observeInActivity(this) { it.apiState(errTask = { msg, _ -> msg.toast() }) }
        // Each value UserManager.locate puts into locationLiveData reruns setLocation, whose
        // result shows or hides the header.
        mModel.locationLiveData.observeInActivity(this) { mModel.setLocation(modelId) }
        mModel.getCityColumnList(modelId)
        UserManager.locate(this, mModel.locationLiveData)
    }
}

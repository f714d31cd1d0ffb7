package com.pellavia.www.company.gpga.news.ui.view

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jeremyliao.liveeventbus.LiveEventBus
import com.pellavia.comm.Constants
import com.pellavia.comm.apiState
import com.pellavia.comm.base.BaseActivity
import com.pellavia.comm.entity.ColumnEntity
import com.pellavia.comm.toast
import com.pellavia.www.company.gpga.news.R
import com.pellavia.www.company.gpga.news.databinding.ActNewsListBinding
import com.pellavia.www.company.gpga.news.ui.vm.NewsViewModel

/**
 * Route /news/location: a model's ("modelid") cities by initial under the located one; choosing
 * one makes it the city tab's and posts SWITCH_CITY_COLUMN.
 */
class LocationActivity : BaseActivity<ActNewsListBinding>() {
    @JvmField
    var modelId = ""
    private val mModel by lazy { ViewModelProvider(this)[NewsViewModel::class.java] }
    private val mAdapter = object : BaseQuickAdapter<ColumnEntity, BaseViewHolder>(android.R.layout.simple_list_item_1) {
        override fun convert(holder: BaseViewHolder, item: ColumnEntity) {
            holder.setText(android.R.id.text1, "${item.initial.orEmpty()}   ${item.channelName.orEmpty()}${if (item.isSelected) "  ✓" else ""}")
        }
    }

    override fun initView() {
        setToolBartTitle(R.string.screen_city)
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = mAdapter
        mAdapter.setOnItemClickListener { _, _, position -> mModel.switchCity(modelId, mAdapter.getItem(position)) }
        binding.headTv.setOnClickListener { mModel.switchCity(modelId, mModel.nowCityName) }
    }

    override fun initData() {
        mModel.getCityColumnListLiveData.observeInActivity(this) { mAdapter.setList(it) }
        mModel.setLocationListLiveData.observeInActivity(this) {
            binding.headTv.isVisible = it.isNotEmpty()
            binding.headTv.text = getString(R.string.screen_located, it)
        }
        mModel.switchCityLiveData.observeInActivity(this) {
            LiveEventBus.get(Constants.SWITCH_CITY_COLUMN, ColumnEntity::class.java).post(it)
            finish()
        }
        mModel.switchCityLiveData.state.observeInActivity(this) { it.apiState(errTask = { msg, _ -> msg.toast() }) }
        mModel.getCityColumnList(modelId)
        mModel.setLocation(modelId)
    }
}

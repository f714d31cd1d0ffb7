package com.pellavia.www.company.gpga.news.ui.view

import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.pellavia.comm.base.BaseActivity
import com.pellavia.comm.db.AppDatabase
import com.pellavia.comm.entity.ColumnEntity
import com.pellavia.www.company.gpga.news.R
import com.pellavia.www.company.gpga.news.databinding.ActNewsListBinding

/** Route /news/subscribe: a model's ("modelid") columns; a tap shows or hides one as a tab. */
class SubscribeActivity : BaseActivity<ActNewsListBinding>() {
    @JvmField
    var modelId = ""
    private val columnDao get() = AppDatabase.instance.db.columnDao
    private val mAdapter = object : BaseQuickAdapter<ColumnEntity, BaseViewHolder>(android.R.layout.simple_list_item_1) {
        override fun convert(holder: BaseViewHolder, item: ColumnEntity) {
            holder.setText(android.R.id.text1, (if (item.groupType == 1) "✓  " else "+  ") + item.channelName)
        }
    }

    override fun initView() {
        setToolBartTitle(R.string.screen_subscribe)
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = mAdapter
        // group 1 the tabs shown, 3 the ones not (2 are the cities)
        mAdapter.setList(columnDao.getAllByModel(modelId).filter { it.groupType != 2 })
        mAdapter.setOnItemClickListener { _, _, position ->
            val column = mAdapter.getItem(position)
            column.groupType = if (column.groupType == 1) 3 else 1
            columnDao.update(column)
            mAdapter.notifyItemChanged(position)
        }
    }
}

package com.pellavia.www.company.gpga.news.ui.view

import android.view.inputmethod.EditorInfo
import androidx.lifecycle.ViewModelProvider
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.pellavia.comm.base.BaseActivity
import com.pellavia.www.company.gpga.news.R
import com.pellavia.www.company.gpga.news.databinding.ActSearchBinding
import com.pellavia.www.company.gpga.news.ui.vm.NewsViewModel
import com.therouter.TheRouter

/** Route /news/search: a search box ("DATA" fills it) over the hot words; a word searches itself. */
class SearchActivity : BaseActivity<ActSearchBinding>() {
    @JvmField
    var searchContent = ""
    private val mModel by lazy { ViewModelProvider(this)[NewsViewModel::class.java] }
    private val hotAdapter = object : BaseQuickAdapter<String, BaseViewHolder>(android.R.layout.simple_list_item_1) {
        override fun convert(holder: BaseViewHolder, item: String) {
            holder.setText(android.R.id.text1, item)
        }
    }

    override fun initView() {
        setToolBartTitle(R.string.screen_search)
        binding.searchEt.setText(searchContent)
        binding.recyclerView.layoutManager = androidx.recyclerview.widget.LinearLayoutManager(this)
        binding.recyclerView.adapter = hotAdapter
        hotAdapter.setOnItemClickListener { _, _, position -> search(hotAdapter.getItem(position)) }
        binding.searchTv.setOnClickListener { search(binding.searchEt.text.toString()) }
        binding.searchEt.setOnEditorActionListener { v, actionId, _ ->
            (actionId == EditorInfo.IME_ACTION_SEARCH).also { if (it) search(v.text.toString()) }
        }
    }

    override fun initData() {
        mModel.getSearchHotsLiveData.observeInActivity(this) { hotAdapter.setList(it) }
        mModel.getSearchHots()
    }

    private fun search(text: String) {
        if (text.isBlank()) return
        TheRouter.build("/news/searchList").withString("DATA", text.trim()).navigation()
    }
}

package com.pellavia.www.company.gpga.news.ui.view

import com.pellavia.comm.base.BaseActivity
import com.pellavia.comm.entity.ColumnEntity
import com.pellavia.www.company.gpga.news.R
import com.pellavia.www.company.gpga.news.databinding.ActNewsListBinding

/** Route /news/newsList: one channel's ("ID") list under its title; "TYPE" 10 the 24-hour list. */
class NewsListActivity : BaseActivity<ActNewsListBinding>() {
    @JvmField
    var channelId = 0
    @JvmField
    var modelId = ""
    @JvmField
    var title = ""
    @JvmField
    var type = 0

    override fun initView() {
        setToolBartTitle(title)
        showList(modelId, type, ColumnEntity(id = "$channelId", channelId = channelId, channelName = title))
    }
}

/** Puts a NewsListFragment of [column] into the container of an act_news_list screen. */
fun BaseActivity<ActNewsListBinding>.showList(modelId: String, type: Int, column: ColumnEntity) {
    val fragment = NewsListFragment().also { it.arguments = bundleOf("modelid" to modelId, "TYPE" to type, "DATA" to column) }
    supportFragmentManager.beginTransaction().replace(R.id.container, fragment).commitNow()
}

package com.pellavia.www.company.gpga.news.ui.view

import androidx.fragment.app.Fragment
import com.pellavia.comm.base.BaseActivity
import com.pellavia.www.company.gpga.news.R
import com.pellavia.www.company.gpga.news.databinding.ActNewsTabsBinding
import com.therouter.TheRouter

/** Route /news/searchList: what the search text ("DATA") finds, as news, videos, specials and posters. */
class SearchListActivity : BaseActivity<ActNewsTabsBinding>() {
    @JvmField
    var searchText = ""

    override fun initView() {
        setToolBartTitle(searchText)
        val pages = (1..3).map { TheRouter.build("/news/searchList/news").withInt("TYPE", it).withString("DATA", searchText).createFragment<Fragment>()!! } +
            TheRouter.build("/news/searchList/poster").withString("DATA", searchText).createFragment<Fragment>()!!
        showPages(binding, resources.getStringArray(R.array.screen_tabs).toList(), pages)
    }
}

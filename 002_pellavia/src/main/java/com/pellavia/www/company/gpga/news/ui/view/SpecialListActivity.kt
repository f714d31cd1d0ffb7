package com.pellavia.www.company.gpga.news.ui.view

import com.pellavia.comm.base.BaseActivity
import com.pellavia.comm.entity.ColumnEntity
import com.pellavia.comm.utils.NewsMediaNavigator
import com.pellavia.www.company.gpga.news.R
import com.pellavia.www.company.gpga.news.databinding.ActNewsListBinding

/** Route /news/specialList: the specials of a column ("ID"). */
class SpecialListActivity : BaseActivity<ActNewsListBinding>() {
    @JvmField
    var columnId = 0

    override fun initView() {
        setToolBartTitle(R.string.screen_special_list)
        showList("", NewsMediaNavigator.MENU_SPECIAL_LIST, ColumnEntity(id = "$columnId", channelId = columnId))
    }
}

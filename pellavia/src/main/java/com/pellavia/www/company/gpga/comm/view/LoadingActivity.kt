package com.pellavia.www.company.gpga.comm.view

import android.content.Intent
import com.pellavia.comm.base.BaseActivity
import com.pellavia.comm.entity.NewsEntity
import com.pellavia.comm.utils.NewsMediaNavigator
import com.pellavia.www.company.gpga.databinding.ActLoadingBinding

/** The launcher: opens the main screen, then the pushed item it was started with as "DATA". */
class LoadingActivity : BaseActivity<ActLoadingBinding>() {
    override fun initData() {
        startActivity(Intent(this, MainActivity::class.java))
        intent.getParcelableExtra<NewsEntity>("DATA")?.let { NewsMediaNavigator.start(it) }
        finish()
    }
}

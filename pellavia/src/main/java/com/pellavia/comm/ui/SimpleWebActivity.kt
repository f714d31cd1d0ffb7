package com.pellavia.comm.ui

import com.pellavia.comm.base.BaseActivity
import com.pellavia.comm.databinding.ActSimpleWebBinding

/** Route /comm/simpleWeb: the page at the "URL" extra, in a WebView, under the toolbar. */
class SimpleWebActivity : BaseActivity<ActSimpleWebBinding>() {
    override fun initView() {
        supportFragmentManager.beginTransaction()
            .replace(binding.webContainer.id, SimpleWebFragment.newInstance(intent.getStringExtra("URL").orEmpty()))
            .commitNow()
    }
}

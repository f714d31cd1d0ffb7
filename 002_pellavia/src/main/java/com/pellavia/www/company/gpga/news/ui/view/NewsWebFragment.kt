package com.pellavia.www.company.gpga.news.ui.view

import android.webkit.WebViewClient
import com.pellavia.comm.base.BaseFragment
import com.pellavia.comm.databinding.FragSimpleWebBinding

/** Route /news/web: a column that is a web page ("URL"). */
class NewsWebFragment : BaseFragment<FragSimpleWebBinding>() {
    @JvmField
    var url = ""

    override fun initView() {
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.webViewClient = WebViewClient()
        binding.webView.loadUrl(url)
    }

    override fun onBackPressed(): Boolean = binding.webView.canGoBack().also { if (it) binding.webView.goBack() }
}

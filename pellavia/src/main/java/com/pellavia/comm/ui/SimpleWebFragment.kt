package com.pellavia.comm.ui

import android.os.Bundle
import android.webkit.WebViewClient
import com.pellavia.comm.Constants
import com.pellavia.comm.base.BaseFragment
import com.pellavia.comm.databinding.FragSimpleWebBinding
import com.pellavia.comm.isHttp

/** A web page in a WebView: the address given as "URL". */
class SimpleWebFragment : BaseFragment<FragSimpleWebBinding>() {
    val url: String get() = arguments?.getString("URL").orEmpty()

    override fun initView() {
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.webViewClient = WebViewClient()
        binding.webView.loadUrl(url)
    }

    override fun onBackPressed(): Boolean = binding.webView.canGoBack().also { if (it) binding.webView.goBack() }

    companion object {
        fun newInstance(url: String) = SimpleWebFragment().apply { arguments = Bundle().apply { putString("URL", url) } }

        /** A page of the portal's H5 app by its name, or the address itself when it is one. */
        fun newInstanceForName(name: String) = newInstance(if (name.isHttp()) name else Constants.V_URL + name)
    }
}

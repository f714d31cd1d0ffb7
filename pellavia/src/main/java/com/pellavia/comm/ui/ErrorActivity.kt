package com.pellavia.comm.ui

import com.pellavia.comm.R
import com.pellavia.comm.base.BaseActivity
import com.pellavia.comm.databinding.ActErrorBinding

/** Route /comm/error: where a route that the app doesn't know ends. */
class ErrorActivity : BaseActivity<ActErrorBinding>() {
    override fun initView() {
        setToolBartTitle(R.string.route_error)
    }
}

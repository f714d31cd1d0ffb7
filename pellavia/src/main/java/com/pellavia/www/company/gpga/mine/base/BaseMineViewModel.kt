package com.pellavia.www.company.gpga.mine.base

import com.pellavia.comm.base.BaseViewModel
import com.pellavia.comm.net.ApiClient

/** The mine module's view models: their calls go through [mApi]. */
open class BaseMineViewModel : BaseViewModel() {
    val mApi: MineApi = ApiClient.create(MineApi::class.java)
}

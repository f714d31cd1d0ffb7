package com.pellavia.www.company.gpga.base

import com.pellavia.comm.base.BaseViewModel
import com.pellavia.comm.net.ApiClient

/** View models of the app's main screen: [mApi] makes their calls. */
open class BaseAppViewModel : BaseViewModel() {
    val mApi: AppApi = ApiClient.create(AppApi::class.java)
}

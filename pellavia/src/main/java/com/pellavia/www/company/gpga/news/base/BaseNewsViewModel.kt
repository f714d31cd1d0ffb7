package com.pellavia.www.company.gpga.news.base

import com.pellavia.comm.base.BaseViewModel
import com.pellavia.comm.net.ApiClient

/** The news module's view models, with its API. */
open class BaseNewsViewModel : BaseViewModel() {
    val mApi: NewsApi = ApiClient.create(NewsApi::class.java)
}

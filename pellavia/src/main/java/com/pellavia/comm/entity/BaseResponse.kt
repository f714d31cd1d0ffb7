package com.pellavia.comm.entity

/** Every reply of the API: [code] is Constants.REQUEST_SUCCESS when the call worked. */
data class BaseResponse<T>(val code: Int = 0, val msg: String? = null, val data: T? = null)

package com.pellavia.comm.entity

/** The identity that a third-party sign-in hands back; [source] names the platform. */
data class AuthLoginEntity(
    var uid: String? = null,
    var name: String? = null,
    var iconurl: String? = null,
    var sex: String? = null,
    var source: String? = null,
    var openId: String? = null
)

package com.pellavia.comm.entity

/**
 * The logged-in user as the login calls return it: [token] identifies the user to the API,
 * [auth_flag] 1 asks the user to fill in their info first, thirdUid and the z/a/c ids are the
 * user's volunteer identity.
 */
data class LoginEntity(
    var uid: Int? = null,
    var token: String? = null,
    var phone: String? = null,
    var nickname: String? = null,
    var avatar: String? = null,
    var auth_flag: Int? = null,
    var thirdUid: String? = null,
    var z_id: String? = null,
    var a_id: String? = null,
    var c_id: String? = null
)

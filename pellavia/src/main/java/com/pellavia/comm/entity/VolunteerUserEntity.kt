package com.pellavia.comm.entity

/** A user's volunteer record: name, picture, team and hours served. */
data class VolunteerUserEntity(
    var uid: Int? = null,
    var usernames: String? = null,
    var pic: String? = null,
    var team: String? = null,
    var service_time: String? = null
)

package com.pellavia.www.company.gpga.volunteer.entity

import androidx.annotation.DrawableRes

/** An entry of the volunteer home's menu. */
data class VolunteerMenuEntity(@DrawableRes val icon: Int, val title: String)

data class VolunteerProjectEntity(
    var id: Int? = null,
    var project_name: String? = null,
    var project_introduction: String? = null,
    var project_starttime: String? = null,
    var project_stime: String? = null
)

/** A volunteer registered in the user's team. */
data class VolunteerUserItemEntity(var pic: String? = null, var usernames: String? = null)

/** A punch: [endtime] is empty after punching in, set after punching out ("yyyy-MM-dd HH:mm:ss"). */
data class VolunteerPunchEntity(var starttime: String? = null, var endtime: String? = null)

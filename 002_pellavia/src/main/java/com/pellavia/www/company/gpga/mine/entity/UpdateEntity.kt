package com.pellavia.www.company.gpga.mine.entity

/** The newest version of the app, as /app/update gives it. */
data class UpdateEntity(var versionCode: Int? = null, var versionName: String? = null, var url: String? = null, var content: String? = null)

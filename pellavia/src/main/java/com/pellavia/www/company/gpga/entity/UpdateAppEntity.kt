package com.pellavia.www.company.gpga.entity

/** The latest release: offered when its [versionCode] is above the app's own. */
data class UpdateAppEntity(
    var versionCode: Int = 0,
    var versionName: String? = null,
    var content: String? = null,
    var url: String? = null
)

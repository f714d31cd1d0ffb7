package com.pellavia.comm.entity

/** A bottom tab of the main screen: [type] (a MenuType value) picks its page, [name] labels it. */
data class HomeTabEntity(
    var type: Int? = null,
    var id: String = "",
    var name: String? = null,
    var url_name: String? = null,
    var columnId: Int? = null,
    var showHeader: Boolean = false
)

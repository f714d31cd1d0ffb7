package com.pellavia.comm.utils

/** The kinds of the main screen's tabs, by the [value] that HomeTabEntity.type carries. */
enum class MenuType(val value: Int) {
    NEWS_TAB(1), VIDEO(2), MEDIA(3), MINE(4), LINK(5), NEWS_LIST(6)
}

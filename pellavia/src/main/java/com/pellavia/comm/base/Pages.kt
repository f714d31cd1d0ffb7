package com.pellavia.comm.base

/** A page that loads its data again when its tab is chosen again. */
interface Refreshable {
    fun onRefresh()
}

/** A page that recolours itself when night mode is switched. */
interface ThemeSwitchable {
    fun onTheme()
}

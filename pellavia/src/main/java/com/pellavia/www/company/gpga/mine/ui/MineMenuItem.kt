package com.pellavia.www.company.gpga.mine.ui

import androidx.annotation.StringRes

/** A row of the mine menu: its title and the route it opens (none: the row acts by itself). */
data class MineMenuItem(@StringRes val titleId: Int, val path: String? = null)

package com.pellavia.www.company.gpga.news.ui.view

import unnamed.ZeroArgFunction

/**
 * Supplies the column adapter for a special.
 */
object SpecialColumnAdapterFactory : ZeroArgFunction<SpecialColumnAdapter> {
    /**
     * Each call builds a new SpecialColumnAdapter. Nothing is cached or reused.
     */
    override fun invoke(): SpecialColumnAdapter {
        return SpecialColumnAdapter()
    }
}

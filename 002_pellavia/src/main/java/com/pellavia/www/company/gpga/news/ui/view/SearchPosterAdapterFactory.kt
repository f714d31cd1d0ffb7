package com.pellavia.www.company.gpga.news.ui.view

import unnamed.ZeroArgFunction

/**
 * Supplies poster adapters for search results.
 */
object SearchPosterAdapterFactory : ZeroArgFunction<PosterAdapter> {
    /**
     * Each call builds a new PosterAdapter. Nothing is cached or reused.
     */
    override fun invoke(): PosterAdapter {
        return PosterAdapter()
    }
}

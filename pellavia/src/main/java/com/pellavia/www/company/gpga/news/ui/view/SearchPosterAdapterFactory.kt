/*
 * Supplies a new PosterAdapter on each invoke, as a no-argument function object.
 */
package com.pellavia.www.company.gpga.news.ui.view

object SearchPosterAdapterFactory : () -> PosterAdapter {
    override fun invoke(): PosterAdapter {
        return PosterAdapter()
    }
}

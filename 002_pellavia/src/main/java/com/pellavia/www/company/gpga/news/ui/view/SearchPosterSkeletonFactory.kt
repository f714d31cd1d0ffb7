package com.pellavia.www.company.gpga.news.ui.view

import unnamed.SkeletonProxy
import unnamed.ZeroArgFunction

/**
 * Supplies skeleton proxies for the poster search list.
 */
object SearchPosterSkeletonFactory : ZeroArgFunction<SkeletonProxy> {
    /**
     * Each call returns a new SkeletonProxy.
     */
    override fun invoke(): SkeletonProxy {
        return SkeletonProxy()
    }
}

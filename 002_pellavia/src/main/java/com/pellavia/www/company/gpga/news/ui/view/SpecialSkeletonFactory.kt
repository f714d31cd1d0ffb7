package com.pellavia.www.company.gpga.news.ui.view

import unnamed.SkeletonProxy
import unnamed.ZeroArgFunction

/**
 * Supplies skeleton proxies for the special screen.
 */
object SpecialSkeletonFactory : ZeroArgFunction<SkeletonProxy> {
    /**
     * Each call returns a new SkeletonProxy.
     */
    override fun invoke(): SkeletonProxy {
        return SkeletonProxy()
    }
}

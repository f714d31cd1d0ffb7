/*
 * Builds a fresh SkeletonProxy each time it is invoked, with no arguments.
 */
package com.pellavia.www.company.gpga.news.ui.view

import com.pellavia.www.company.gpga.news.widget.SkeletonProxy

object SearchPosterSkeletonFactory : () -> SkeletonProxy {
    override fun invoke(): SkeletonProxy {
        return SkeletonProxy()
    }
}

package com.pellavia.www.company.gpga.news.ui.view

import com.pellavia.comm.works.CollectWorker
import com.pellavia.www.company.gpga.news.entity.PosterEntity

/**
 * Collects a poster from search results, or un-collects one already collected, but only when fragment.login() returns true.
 */
class SearchPosterListItemCollectAction(
    private val fragment: SearchPosterListFragment
) : (Int, PosterEntity) -> Unit {

    override fun invoke(position: Int, entity: PosterEntity) {
        if (fragment.login()) {
            // The current iscollect state (1 means true) is passed along with the id as text.
            CollectWorker.startCollect(
                fragment.requireContext(),
                entity.iscollect == 1,
                "${entity.id}",
                4
            )
        }
    }
}

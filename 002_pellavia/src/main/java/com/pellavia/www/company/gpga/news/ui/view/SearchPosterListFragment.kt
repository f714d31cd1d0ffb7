package com.pellavia.www.company.gpga.news.ui.view

import com.jeremyliao.liveeventbus.LiveEventBus
import com.pellavia.comm.Constants
import com.pellavia.comm.toast
import com.pellavia.comm.utils.UserManager
import com.pellavia.comm.works.CollectionEvent
import com.pellavia.www.company.gpga.news.R
import com.pellavia.www.company.gpga.news.entity.PosterEntity
import com.therouter.TheRouter

/** Posters whose title holds the search text ("DATA"), page by page; collecting one needs a login. */
class SearchPosterListFragment : ListPagerFragment<PosterEntity>() {
    @JvmField
    var searchText = ""
    private val mModel by lazy(SearchPosterNewsModelFactory(this))
    private val mAdapter by lazy(SearchPosterAdapterFactory)

    override fun createPager(): ListPager<PosterEntity> {
        mAdapter.setOnItemCollect(SearchPosterListItemCollectAction(this))
        mAdapter.setOnItemClickListener { _, _, position -> TheRouter.build(mAdapter.getItem(position).url.orEmpty()).navigation() }
        return ListPager(viewLifecycleOwner, binding, mAdapter, mModel.getSearchPosterListLiveData, R.layout.view_poster_skeleton) {
            mModel.getSearchPoster(it, searchText)
        }
    }

    override fun initData() {
        // a poster collected or not any more shows its new state
        LiveEventBus.get(Constants.COLLECTION, CollectionEvent::class.java).observe(viewLifecycleOwner) { event ->
            mAdapter.data.forEachIndexed { i, poster ->
                if ("${poster.id}" == event.id) mAdapter.setData(i, poster.copy(iscollect = if (event.isCollect) 1 else 0))
            }
        }
    }

    /** Whether a user is logged in; if not, says so. */
    fun login(): Boolean = UserManager.isLogin().also { if (!it) R.string.screen_login_first.toast() }
}

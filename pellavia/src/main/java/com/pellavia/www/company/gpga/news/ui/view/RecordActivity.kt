/*
 * Shows the user's reading history and collections as tab pages, and the toolbar action clears the
 * page on screen. UserListsActivity takes tab titles as indexes into R.array.screen_tabs and pairs
 * them in order with the subclass's pages. The action finds the current page by its tag and passes
 * it to clear. Each list page owns its NewsViewModel, so clear calls that page's model, and that
 * page's clear observer reloads it.
 */
package com.pellavia.www.company.gpga.news.ui.view

import androidx.core.view.isVisible
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.jeremyliao.liveeventbus.LiveEventBus
import com.pellavia.comm.Constants
import com.pellavia.comm.base.BaseActivity
import com.pellavia.comm.entity.NewsEntity
import com.pellavia.comm.works.*
import com.pellavia.www.company.gpga.news.R
import com.pellavia.www.company.gpga.news.databinding.ActNewsTabsBinding
import com.pellavia.www.company.gpga.news.ui.adapter.*
import com.pellavia.www.company.gpga.news.ui.vm.NewsViewModel

/** The user's lists as tabs ([titles] index R.array.screen_tabs); "Clear" empties the one shown. */
abstract class UserListsActivity(private val titles: List<Int>) : BaseActivity<ActNewsTabsBinding>() {
    /**
     * Must be as long as titles, with one page per title in the same order.
     */
    abstract val pages: List<Fragment>

    abstract fun clear(page: Fragment)

    override fun initView() {
        val tabs = resources.getStringArray(R.array.screen_tabs)
        showPages(binding, titles.map { tabs[it] }, pages)
        binding.actionTv.isVisible = true
        // the page shown, which FragmentStateAdapter tags "f" + its position
        binding.actionTv.setOnClickListener { supportFragmentManager.findFragmentByTag("f${binding.viewPager.currentItem}")?.let(::clear) }
    }
}

/** Route /news/record. */
class RecordActivity : UserListsActivity(listOf(0, 2)) {
    /**
     * Tab 0 pairs with type 1 (news), and tab 2 pairs with type 3 (specials).
     */
    override val pages = listOf(1, 3).map { type -> RecordListFragment().also { it.arguments = bundleOf("TYPE" to type) } }

    override fun initView() {
        super.initView()
        setToolBartTitle(R.string.screen_record)
    }

    /**
     * The only pages here are RecordListFragments, so the cast holds. Its mModel is the page's
     * own, and that model's clearRecordLiveData then reloads the page.
     */
    override fun clear(page: Fragment) = (page as RecordListFragment).run { mModel.clearRecordNews(type) }
}

/** Route /news/collection. */
class CollectionActivity : UserListsActivity(listOf(0, 1, 2, 3)) {
    /**
     * Types 1 to 3 fill tabs 0 to 2, and the poster page fills tab 3.
     */
    override val pages = listOf(1, 2, 3).map { type -> CollectionListFragment().also { it.arguments = bundleOf("TYPE" to type) } } + CollectionPosterListFragment()

    override fun initView() {
        super.initView()
        setToolBartTitle(R.string.screen_collection)
    }

    override fun clear(page: Fragment) {
        (page as? CollectionListFragment)?.run { mModel.clearNewsCollection(type) }
        // posters are the collections of type 4
        (page as? CollectionPosterListFragment)?.run { mModel.clearNewsCollection(4) }
    }
}

/** The items the user read ("TYPE" 1 news, 3 specials). */
class RecordListFragment : ListPagerFragment<NewsEntity>() {
    @JvmField
    var type = 1
    /**
     * Public so the activity's clear reaches this page's own model.
     */
    val mModel by lazy { ViewModelProvider(this)[NewsViewModel::class.java] }

    override fun createPager() = ListPager(viewLifecycleOwner, binding, NewsListAdapter(lifecycle, listType = ListType.RECORD), mModel.getRecordListLiveData) {
        mModel.getRecordNews(it, type)
    }

    override fun initData() = mModel.clearRecordLiveData.observeInFragment(this) { pager.loadData(true) }
}

/** The user's collected items ("TYPE" 1 news, 2 videos, 3 specials); a change reloads it at once if shown, else on resume. */
class CollectionListFragment : ListPagerFragment<NewsEntity>() {
    @JvmField
    var type = 1
    val mModel by lazy { ViewModelProvider(this)[NewsViewModel::class.java] }
    private var isChange = false

    /**
     * The adapter's callback passes the item's contentid and this page's type to
     * CollectWorker.startCollect.
     */
    override fun createPager() = ListPager(viewLifecycleOwner, binding, NewsListAdapter(lifecycle, listType = ListType.COLLECTION) { _, item ->
        CollectWorker.startCollect(requireContext(), true, "${item.contentid}", type)
    }, mModel.getCollectionListLiveData) { mModel.getCollectionNews(it, type) }

    override fun initData() {
        // isResumed tells the page in view apart from the others, since FragmentStateAdapter holds
        // pages that are not current below RESUMED.
        LiveEventBus.get(Constants.COLLECTION, CollectionEvent::class.java).observe(this) { if (isResumed) pager.loadData(true) else isChange = true }
        mModel.clearCollectionLiveData.observeInFragment(this) { pager.loadData(true) }
    }

    override fun onResume() {
        super.onResume()
        if (isChange) pager.loadData(true)
        isChange = false
    }
}

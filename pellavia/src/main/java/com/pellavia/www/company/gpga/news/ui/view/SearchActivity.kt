/*
 * Takes a search phrase from a text box, a hot word or the keyboard's search key, and opens the
 * result screen with four tab pages. The poster page pages its results through its own model and
 * adapter. It also redraws matching rows when the COLLECTION event reports a change. PosterAdapter
 * draws each poster, and its collect button calls a callback set from outside.
 */
package com.pellavia.www.company.gpga.news.ui.view

import androidx.core.os.bundleOf
import android.view.inputmethod.EditorInfo
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jeremyliao.liveeventbus.LiveEventBus
import com.pellavia.comm.*
import com.pellavia.comm.base.*
import com.pellavia.comm.utils.UserManager
import com.pellavia.comm.works.CollectionEvent
import com.pellavia.www.company.gpga.news.R
import com.pellavia.www.company.gpga.news.databinding.ActNewsTabsBinding
import com.pellavia.www.company.gpga.news.databinding.ActSearchBinding
import com.pellavia.www.company.gpga.news.databinding.ItemPosterBinding
import com.pellavia.www.company.gpga.news.entity.PosterEntity
import com.pellavia.www.company.gpga.news.ui.vm.NewsViewModel
import com.therouter.TheRouter

/** Route /news/search: a search box ("DATA") over the hot words. */
class SearchActivity : BaseActivity<ActSearchBinding>() {
    @JvmField
    var searchContent = ""
    private val mModel by lazy { ViewModelProvider(this)[NewsViewModel::class.java] }
    private val hotAdapter = object : BaseQuickAdapter<String, BaseViewHolder>(android.R.layout.simple_list_item_1) {
        override fun convert(holder: BaseViewHolder, item: String) {
            holder.setText(android.R.id.text1, item)
        }
    }

    override fun initView() {
        setToolBartTitle(R.string.screen_search)
        binding.searchEt.setText(searchContent)
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = hotAdapter
        hotAdapter.setOnItemClickListener { _, _, position -> search(hotAdapter.getItem(position)) }
        binding.searchTv.setOnClickListener { search(binding.searchEt.text.toString()) }
        // Returns true, consuming the key, only for the search action; other actions keep their
        // default handling.
        binding.searchEt.setOnEditorActionListener { v, actionId, _ ->
            (actionId == EditorInfo.IME_ACTION_SEARCH).also { if (it) search(v.text.toString()) }
        }
    }

    override fun initData() {
        mModel.getSearchHotsLiveData.observeInActivity(this) { hotAdapter.setList(it) }
        mModel.getSearchHots()
    }

    private fun search(text: String) {
        // Blank text opens nothing; other text goes on trimmed, so "  rain " is sent as "rain".
        if (text.isNotBlank()) TheRouter.build("/news/searchList").withString("DATA", text.trim()).navigation()
    }
}

/** Route /news/searchList: what "DATA" finds. */
class SearchListActivity : BaseActivity<ActNewsTabsBinding>() {
    @JvmField
    var searchText = ""

    override fun initView() {
        setToolBartTitle(searchText)
        // Types 1 to 3 come first, then posters, matching the four titles of R.array.screen_tabs
        // in order.
        val pages = (1..3).map { type -> SearchListFragment().also { it.arguments = bundleOf("TYPE" to type, "DATA" to searchText) } } +
            SearchPosterListFragment().also { it.arguments = bundleOf("DATA" to searchText) }
        showPages(binding, resources.getStringArray(R.array.screen_tabs).toList(), pages)
    }
}

/** Posters that "DATA" finds; collecting one needs a login. */
class SearchPosterListFragment : ListPagerFragment<PosterEntity>() {
    @JvmField
    var searchText = ""
    /**
     * lazy takes these factory objects as its initializer functions, so each runs on first use.
     */
    private val mModel by lazy(SearchPosterNewsModelFactory(this))
    private val mAdapter by lazy(SearchPosterAdapterFactory)

    override fun createPager(): ListPager<PosterEntity> {
        mAdapter.setOnItemCollect(SearchPosterListItemCollectAction(this))
        // A poster opens the route in its url, and a missing url is routed as an empty path.
        mAdapter.setOnItemClickListener { _, _, position -> TheRouter.build(mAdapter.getItem(position).url.orEmpty()).navigation() }
        return ListPager(viewLifecycleOwner, binding, mAdapter, mModel.getSearchPosterListLiveData, R.layout.view_poster_skeleton) {
            mModel.getSearchPoster(it, searchText)
        }
    }

    /**
     * Matches each row's poster id, as text, against the event's id. It replaces that row with a
     * copy whose iscollect is 1 or 0, and setData redraws the row.
     */
    override fun initData() {
        // a poster collected or given back shows its new state
        LiveEventBus.get(Constants.COLLECTION, CollectionEvent::class.java).observe(viewLifecycleOwner) { event ->
            mAdapter.data.forEachIndexed { i, poster ->
                if ("${poster.id}" == event.id) mAdapter.setData(i, poster.copy(iscollect = if (event.isCollect) 1 else 0))
            }
        }
    }

    /** Whether a user is logged in; if not, says so. */
    fun login(): Boolean = UserManager.isLogin().also { if (!it) R.string.screen_login_first.toast() }
}

/** Posters with a collect button. */
class PosterAdapter(private val isCollection: Boolean = false) : BaseBindingAdapter<PosterEntity, ItemPosterBinding>(), LoadMoreModule {
    private var onCollect: ((Int, PosterEntity) -> Unit)? = null

    fun setOnItemCollect(listener: (Int, PosterEntity) -> Unit) {
        onCollect = listener
    }

    override fun convert(holder: BindingViewHolder<ItemPosterBinding>, item: PosterEntity) = holder.binding {
        imageIv.loadURI(item.image.orEmpty())
        titleTv.text = item.title
        collectTv.setText(if (isCollection || item.iscollect == 1) R.string.screen_collected else R.string.screen_collect)
        // The position is read at click time, so it stays right after rows move. It is -1
        // (RecyclerView.NO_POSITION) if the row is no longer bound.
        collectTv.setOnClickListener { onCollect?.invoke(holder.bindingAdapterPosition, item) }
    }
}

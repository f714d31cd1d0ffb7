/*
 * Shows a special's header, its column chooser and a paged list of the chosen column's items, with
 * a like button and a report menu. Loads go through NewsViewModel, and the success branch draws
 * the data and advances page. Choosing a column, pulling to refresh and the first load all restart
 * at page 1. digg, page and the exposed views are public for the helper actions built with this
 * activity. SpecialColumnAdapter keeps the chosen channel id in its LiveData, and the activity
 * reads it on each load.
 */
package com.pellavia.www.company.gpga.news.ui.view

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.list.listItems
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jeremyliao.liveeventbus.LiveEventBus
import com.pellavia.comm.*
import com.pellavia.comm.base.*
import com.pellavia.comm.entity.*
import com.pellavia.comm.skin.SkinHelper
import com.pellavia.comm.works.DiggWorker
import com.pellavia.www.company.gpga.news.R
import com.pellavia.www.company.gpga.news.databinding.ActSpecialBinding
import com.pellavia.www.company.gpga.news.entity.ShareEntity
import com.pellavia.www.company.gpga.news.ui.adapter.NewsListAdapter
import com.pellavia.www.company.gpga.news.ui.vm.NewsViewModel

/** Route /news/special: a special ("ID") and its chosen column's items; it can be liked and reported. */
class SpecialActivity : BaseActivity<ActSpecialBinding>() {
    @JvmField
    var id = 0
    val specialId get() = id
    var digg: DiggEntity? = null
    var share: ShareEntity? = null
    var page = 1

    private val mModel by lazy { ViewModelProvider(this)[NewsViewModel::class.java] }
    val mAdapter by lazy { NewsListAdapter(lifecycle) }
    val mColumnAdapter by lazy(SpecialColumnAdapterFactory)
    private val mSkeletonProxy by lazy(SpecialSkeletonFactory)
    val topIv get() = binding.topIv
    val abstractTv get() = binding.abstractTv

    /**
     * The sub-column is null until one is chosen, so loads before a choice send none.
     */
    fun loadData(isFirstPage: Boolean = false) {
        if (isFirstPage) page = 1
        mModel.getSpecialDetails(page, id, mColumnAdapter.subColumnLiveData.value)
    }

    // state: 0 content, 1 error, 2 empty, 3 loading
    fun showStateView(state: Int) {
        // The skeleton is hidden first so it does not cover the state view.
        mSkeletonProxy.hide()
        binding.stateLayout.setViewState(state)
    }

    override fun initView() {
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = mAdapter
        binding.columnRv.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.columnRv.adapter = mColumnAdapter
        // Paging comes from the adapter's load-more module; the refresh layout only refreshes.
        binding.refreshLayout.setEnableLoadMore(false)
        binding.refreshLayout.setOnRefreshListener { loadData(true) }
        binding.stateLayout.getView(1)?.let { it.setOnClickListener(DebounceClickListener(it, 800, this)) }
        mAdapter.loadMoreModule.setOnLoadMoreListener { loadData() }
        binding.diggTv.setOnClickListener {
            MaterialDialog(this).show {
                message(R.string.screen_digg_ask)
                // The new entity carries the shown count plus one: no digg yet gives 1, and 4
                // gives 5.
                positiveButton(android.R.string.ok) { SpecialDiggConfirmAction(this@SpecialActivity)(it, DiggEntity((digg?.diggNum ?: 0) + 1, 1)) }
                negativeButton(android.R.string.cancel)
            }
        }
        binding.reportTv.setOnClickListener {
            MaterialDialog(this).show { listItems(R.array.screen_report_reasons) { _, _, text -> SpecialReportAction(this@SpecialActivity)("$text") } }
        }
    }

    override fun initData() {
        // A new column choice restarts the list at page 1.
        mColumnAdapter.subColumnLiveData.observeInActivity(this) { loadData(true) }
        mModel.getSpecialDetailsLiveData.state.observeInActivity(this) { state ->
            state.apiState(SpecialDismissRefreshAction(this), SpecialLoadFailAction(this), { entity ->
                SpecialShowDataAction(this, entity)()
                setToolBartTitle(entity.title.orEmpty())
                showDigg()
                // page is used here before it is raised, so the next load-more asks for the
                // following page.
                mAdapter.setPageData(page, entity.newsList)
                // Empty is judged on the whole list, so a later empty page keeps the items already
                // shown.
                if (mAdapter.data.isEmpty()) showStateView(2)
                SpecialFinishMoreAction(this, entity.newsList.orEmpty())()
                page++
            })
        }
        // A like recorded through DiggWorker updates the count shown.
        LiveEventBus.get(DiggWorker.DIGG, DiggEntity::class.java).observe(this) { digg = it; showDigg() }
        mSkeletonProxy.showRecyclerViewSkeleton(binding.recyclerView, lifecycle, mAdapter, R.layout.view_special_skeleton)
        loadData(true)
    }

    private fun showDigg() {
        binding.diggTv.text = getString(R.string.screen_digg_num, digg?.diggNum ?: 0)
    }
}

/** A special's columns; choosing one posts its channel id to [subColumnLiveData]. */
class SpecialColumnAdapter : BaseQuickAdapter<ColumnEntity, BaseViewHolder>(android.R.layout.simple_list_item_1) {
    /**
     * Null until a row is tapped.
     */
    val subColumnLiveData = StateLiveData<Int>()

    init {
        setOnItemClickListener { _, _, position ->
            subColumnLiveData.value = getItem(position).channelId
            // Every row is redrawn, so both the old and the new choice change colour.
            notifyDataSetChanged()
        }
    }

    // each column as wide as its name, so that all show side by side
    override fun onItemViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        viewHolder.itemView.layoutParams.width = RecyclerView.LayoutParams.WRAP_CONTENT
    }

    override fun convert(holder: BaseViewHolder, item: ColumnEntity) {
        // Before any choice, the first column counts as chosen: channel ids [4, 9] highlight 4,
        // then 9 once it is tapped.
        val selected = item.channelId == (subColumnLiveData.value ?: data.firstOrNull()?.channelId)
        holder.setText(android.R.id.text1, item.channelName)
            .setTextColor(android.R.id.text1, SkinHelper.getColor(if (selected) R.color.colorPrimary else R.color.secondaryText))
    }
}

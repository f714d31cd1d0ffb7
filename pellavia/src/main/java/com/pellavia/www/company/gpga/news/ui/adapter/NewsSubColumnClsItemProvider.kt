/*
 * Provides list rows of view type 41, each hosting a fixed four-column grid of sub-column
 * categories. onViewHolderCreated builds the grid and its click listener once per view holder.
 * convert refills the grid on every bind. The list adapter's subColumnLiveData is the state both
 * paths share: convert marks the entry whose channelId matches it as selected, and a click writes
 * the tapped entry's channelId into it.
 */
package com.pellavia.www.company.gpga.news.ui.adapter

import android.annotation.SuppressLint
import android.graphics.Color
import android.util.TypedValue
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fondesa.recyclerviewdivider.dividerBuilder
import com.pellavia.comm.entity.NewsEntity
import com.pellavia.www.company.gpga.news.R

class NewsSubColumnClsItemProvider : BaseNewsItemProvider(), ChildIdProvider {

    override val itemViewType: Int
        get() = 41

    override val childId: Int
        get() = R.layout.item_news_sub_column_cls

    @SuppressLint("NotifyDataSetChanged")
    override fun onViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        super.onViewHolderCreated(viewHolder, viewType)
        viewHolder.getViewOrNull<RecyclerView>(R.id.recycler_view)?.apply {
            // With scrolling turned off both ways, the grid lays out every cell inside the outer
            // list's row instead of scrolling on its own.
            layoutManager = object : GridLayoutManager(context, 4) {
                override fun canScrollVertically() = false
                override fun canScrollHorizontally() = false
            }
            adapter = NewsSubColumnClsAdapter()
            // The transparent 10dp dividers, side edges included, act only as spacing between and
            // around the cells.
            context.dividerBuilder()
                .color(Color.TRANSPARENT)
                .size(10, TypedValue.COMPLEX_UNIT_DIP)
                .showSideDividers()
                .build()
                .addTo(this)
        }
        (viewHolder.getViewOrNull<RecyclerView>(R.id.recycler_view)?.adapter as? NewsSubColumnClsAdapter)?.let { adapter ->
            adapter.setOnItemClickListener { _, _, position ->
                if (adapter.data[position].isSelected) return@setOnItemClickListener
                // All flags are cleared before the tapped one is set, so at most one entry stays
                // selected.
                adapter.data.forEach {
                    it.isSelected = false
                }
                adapter.data[position].isSelected = true
                // The old and new selected cells can be at any positions, so the whole data set is
                // redrawn.
                adapter.notifyDataSetChanged()
                getNewsListAdapter().subColumnLiveData.postValue(adapter.data[position].channelId)
            }
        }
    }

    /**
     * A null subCategory sets an empty list, which clears cells left from an earlier bind.
     */
    override fun convert(helper: BaseViewHolder, item: NewsEntity) {
        super.convert(helper, item)
        (helper.getViewOrNull<RecyclerView>(R.id.recycler_view)?.adapter as? NewsSubColumnClsAdapter)?.setList(item.subCategory?.map { entity ->
            entity.also {
                getNewsListAdapter().apply {
                    // The entities are changed in place. For example, if the LiveData holds 7, the
                    // entry with channelId 7 is selected and the rest are not. If both values are
                    // null, the entry counts as selected.
                    entity.isSelected = entity.channelId == subColumnLiveData.value
                }
            }
        } ?: emptyList())
    }

}

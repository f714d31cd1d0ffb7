/*
 * Binds news items of view type 27 that show a title, a "more" row and a nested two-column grid of
 * topics. onViewHolderCreated sets up the nested RecyclerView once per view holder, giving it a
 * non-scrolling grid, a NewsVideoListAdapter and transparent 8dp dividers. convert then finds that
 * adapter by casting and replaces its list on every bind. This means convert depends on that setup
 * having run first for the same holder.
 */
package com.pellavia.www.company.gpga.news.ui.adapter

import android.graphics.Color
import android.util.TypedValue
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fondesa.recyclerviewdivider.dividerBuilder
import com.pellavia.comm.entity.NewsEntity
import com.pellavia.www.company.gpga.news.R
import com.pellavia.www.company.gpga.news.ui.adapter.ChildIdProvider

class NewsVideoListItemProvider : BaseNewsItemProvider(), ChildIdProvider {
    override val childId: Int
        get() = R.layout.item_news_video_list

    override fun onViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        super.onViewHolderCreated(viewHolder, viewType)
        viewHolder.getViewOrNull<RecyclerView>(R.id.recycler_view)?.apply {
            layoutManager = object : GridLayoutManager(context, 2) {
                // Both scroll directions are disabled, so the grid itself never scrolls.
                override fun canScrollVertically(): Boolean = false
                override fun canScrollHorizontally(): Boolean = false
            }
            adapter = NewsVideoListAdapter()
            context.dividerBuilder()
                .color(Color.TRANSPARENT)
                .size(8, TypedValue.COMPLEX_UNIT_DIP)
                .showSideDividers()
                .build()
                .addTo(this)
        }
    }

    override fun convert(helper: BaseViewHolder, item: NewsEntity) {
        super.convert(helper, item)
        helper.getViewOrNull<TextView>(R.id.title_tv)?.run {
            text = item.title ?: ""
        }
        helper.getViewOrNull<LinearLayout>(R.id.more_ly)?.apply {
            // Each bind makes a new listener that captures the current item, with an 800 ms
            // minimum gap between accepted clicks.
            setOnClickListener(ThrottledClickListener(this, 800, item))
        }
        helper.getViewOrNull<RecyclerView>(R.id.recycler_view)?.apply {
            (adapter as? NewsVideoListAdapter)?.run {
                // A null topicList sets an empty list, so a recycled holder does not keep the
                // previous item's topics.
                this.setList(item.topicList ?: emptyList())
            }
        }
    }

    override val itemViewType: Int
        get() = 27

}

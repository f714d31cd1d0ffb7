/*
 * Shows a news row whose media sit in a fixed 5-column nested grid that never scrolls. Unlike the
 * picture-count grid, convert never changes the columns; it only refills the NewsCls6ItemAdapter
 * set up when the holder was created.
 */
package com.pellavia.www.company.gpga.news.ui.adapter

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.pellavia.comm.entity.NewsEntity
import com.pellavia.www.company.gpga.news.R

class NewsCls6ItemProvider(
    private val columnId: Int? = null
) :
    BaseNewsItemProvider(), ChildIdProvider {

    override fun onViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        super.onViewHolderCreated(viewHolder, viewType)
        viewHolder.getViewOrNull<RecyclerView>(R.id.recycler_view)?.run {
            // The layout manager is built once per holder, so every bound item uses 5 columns.
            layoutManager = object : GridLayoutManager(context, 5) {
                override fun canScrollVertically() = false
                override fun canScrollHorizontally() = false
            }
            adapter = NewsCls6ItemAdapter(columnId)
        }

    }

    override fun convert(helper: BaseViewHolder, item: NewsEntity) {
        super.convert(helper, item)
        helper.getViewOrNull<RecyclerView>(R.id.recycler_view)?.run {
            (adapter as? NewsCls6ItemAdapter)?.run {
                // A null allmedia clears the grid.
                setList(item.allmedia ?: emptyList())
            }

        }

    }

    override val itemViewType: Int = 24

    override val childId = R.layout.item_news_cls
}

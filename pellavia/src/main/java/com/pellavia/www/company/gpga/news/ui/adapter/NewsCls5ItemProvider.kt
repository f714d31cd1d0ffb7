/*
 * Shows a news row whose media sit in a nested grid that never scrolls, so the outer list does all
 * scrolling. onViewHolderCreated gives each new holder a 3-column grid and a NewsCls5ItemAdapter.
 * Each later convert reuses that adapter and pushes the item's media into it.
 */
package com.pellavia.www.company.gpga.news.ui.adapter

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.pellavia.comm.entity.NewsEntity
import com.pellavia.www.company.gpga.news.R

class NewsCls5ItemProvider(
    private val columnId: Int? = null
) :
    BaseNewsItemProvider(), ChildIdProvider {

    override fun onViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        super.onViewHolderCreated(viewHolder, viewType)
        viewHolder.getViewOrNull<RecyclerView>(R.id.recycler_view)?.run {
            layoutManager = object : GridLayoutManager(context, 3) {
                override fun canScrollVertically() = false
                override fun canScrollHorizontally() = false
            }
            adapter = NewsCls5ItemAdapter(columnId)
        }

    }

    override fun convert(helper: BaseViewHolder, item: NewsEntity) {
        super.convert(helper, item)
        helper.getViewOrNull<RecyclerView>(R.id.recycler_view)?.run {
            // Column count follows the number of pictures when known
            if ((item.picNum ?: 0) > 0) {
                // When picNum is positive it becomes the column count, so picNum 4 gives four
                // cells per row. When picNum is null or 0, the holder keeps whatever layout
                // manager it already had.
                layoutManager = object : GridLayoutManager(context, item.picNum!!) {
                    override fun canScrollVertically() = false
                    override fun canScrollHorizontally() = false
                }
            }
            (adapter as? NewsCls5ItemAdapter)?.run {
                // A null allmedia clears the grid instead of leaving the previous item's cells.
                setList(item.allmedia ?: emptyList())
            }

        }

    }

    override val itemViewType: Int = 40

    override val childId = R.layout.item_news_cls5
}

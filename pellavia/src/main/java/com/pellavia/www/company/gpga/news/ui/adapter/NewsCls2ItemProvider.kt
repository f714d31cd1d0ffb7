/*
 * Supplies news row type 33, whose layout holds a nested list of media. The inner RecyclerView is
 * set up once, when the holder is created. It gets a two-column grid that cannot scroll, a
 * NewsCls2ItemAdapter that carries columnId, and 16dp transparent dividers. Each later convert
 * only replaces the adapter's list with the item's media.
 */
package com.pellavia.www.company.gpga.news.ui.adapter

import android.graphics.Color
import android.util.TypedValue
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fondesa.recyclerviewdivider.dividerBuilder
import com.pellavia.comm.entity.NewsEntity
import com.pellavia.www.company.gpga.news.R

import com.pellavia.www.company.gpga.news.ui.adapter.ChildIdProvider

/**
 * News item that lays out its media in a non-scrolling two-column grid.
 */
class NewsCls2ItemProvider(private val columnId: Int? = null) : BaseNewsItemProvider(),
    ChildIdProvider {
    override val childId: Int
        get() = R.layout.item_news_cls2

    override val itemViewType: Int
        get() = 33

    override fun onViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        super.onViewHolderCreated(viewHolder, viewType)

        viewHolder.getViewOrNull<RecyclerView>(R.id.recycler_view)?.let {
            // Both scroll directions are disabled, so the nested grid never scrolls on its own.
            it.layoutManager = object : GridLayoutManager(it.context, 2) {
                override fun canScrollHorizontally(): Boolean = false

                override fun canScrollVertically(): Boolean = false
            }

            it.adapter = NewsCls2ItemAdapter(columnId)


            // Transparent dividers act as 16dp gaps, including after the last item and along the
            // outer sides.
            it.context.dividerBuilder()
                .color(Color.TRANSPARENT)
                .size(16, TypedValue.COMPLEX_UNIT_DIP)
                .showLastDivider()
                .showSideDividers()
                .build()
                .addTo(it)
        }
    }

    override fun convert(helper: BaseViewHolder, item: NewsEntity) {
        super.convert(helper, item)

        helper.getViewOrNull<RecyclerView>(R.id.recycler_view)?.let {
            (it.adapter as? NewsCls2ItemAdapter)?.apply {
                // A null media list becomes an empty one, which clears cells left over from a
                // recycled row.
                setList(item.allmedia ?: emptyList())
            }
        }
    }
}

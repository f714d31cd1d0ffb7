package com.pellavia.www.company.gpga.media.ui

import androidx.recyclerview.widget.LinearLayoutManager

import com.fondesa.recyclerviewdivider.dividerBuilder
import com.pellavia.comm.base.BaseBindingAdapter
import com.pellavia.comm.base.BindingViewHolder
import com.pellavia.comm.skin.SkinHelper
import com.pellavia.www.company.gpga.media.R
import com.pellavia.www.company.gpga.media.databinding.ItemPaperCatalogBinding
import com.pellavia.www.company.gpga.media.entity.PaperPageEntity
import com.pellavia.www.company.gpga.media.entity.NewsTitle
import com.therouter.TheRouter

/**
 * Each PaperPageEntity row shows its section name above a nested, non-scrolling list of its NewsTitle
 * entries.
 */
class CatalogAdapter : BaseBindingAdapter<PaperPageEntity, ItemPaperCatalogBinding>() {
    override fun convert(holder: BindingViewHolder<ItemPaperCatalogBinding>, item: PaperPageEntity) {
        holder.binding.apply {
            catalogTitleTv.text = item.news_name

            // The nested list is laid out in full; the outer list does the scrolling
            recyclerView.layoutManager = object : LinearLayoutManager(context){
                override fun canScrollVertically(): Boolean {
                    return false
                }
            }
            // A new inner adapter is built on every bind, so a recycled row shows only this item's
            // titles.
            recyclerView.adapter = CatalogTitleAdapter().apply {
                setList(item.newstitle)

                // Opens the detail page with contentid as ID and paper_id as DATA; a null in
                // either throws.
                setOnItemClickListener { adapter, view, position ->
                    val newsTitle = adapter.getItem(position) as NewsTitle
                    TheRouter.build("/media/paperDetails")
                        .withInt("ID",newsTitle.contentid!!)
                        .withInt("DATA",newsTitle.paper_id!!)
                        .navigation()
                }
            }
            // A recycled row keeps the divider added at its first bind
            if (recyclerView.itemDecorationCount == 0) {
                context.dividerBuilder()
                    .color(SkinHelper.getColor(R.color.mine_line_color))
                    .size(1,0)
                    .showLastDivider()
                    .build()
                    .addTo(recyclerView)
            }


        }
    }
}

/*
 * Binds each media entry of a news row into a child cell: icon, optional title and a click that
 * opens the entry through NewsMediaNavigator, passing the adapter's columnId.
 */
package com.pellavia.www.company.gpga.news.ui.adapter

import android.text.TextUtils
import android.widget.Checkable
import androidx.core.view.isVisible
import com.pellavia.comm.base.BaseBindingAdapter
import com.pellavia.comm.base.BindingViewHolder
import com.pellavia.comm.entity.NewsMediaEntity
import com.pellavia.comm.lastClickTime
import com.pellavia.comm.loadWrapURI
import com.pellavia.www.company.gpga.news.databinding.ItemNewsClsChildBinding
import com.pellavia.comm.utils.NewsMediaNavigator

class NewsCls6ItemAdapter(val columnId: Int? = null) :
    BaseBindingAdapter<NewsMediaEntity, ItemNewsClsChildBinding>() {
    override fun convert(
        holder: BindingViewHolder<ItemNewsClsChildBinding>,
        item: NewsMediaEntity
    ) {
        holder.binding {
            // A null icon is passed as an empty string.
            iconIv.loadWrapURI(item.icon ?: "")
            titleTv.text = item.title ?: ""
            titleTv.isVisible = !TextUtils.isEmpty(item.title)
            val itemView = holder.itemView
            // Ignore repeated clicks within 800 ms
            itemView.setOnClickListener {
                val lastClickTime = itemView.lastClickTime
                val currentTimeMillis = System.currentTimeMillis()
                val interval = currentTimeMillis - lastClickTime
                // The stamp is updated only on accepted clicks, so clicks at 1000 and 1500 ms fire
                // once, because 500 ≤ 800. A Checkable item view skips the time check and always
                // navigates.
                if (interval > 800L || itemView is Checkable) {
                    itemView.lastClickTime = currentTimeMillis
                    NewsMediaNavigator.start(item, columnId)
                }
            }
        }
    }
}

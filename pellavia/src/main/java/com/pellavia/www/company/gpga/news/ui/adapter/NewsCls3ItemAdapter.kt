/*
 * Binds each media entry to a child cell with an icon and a title, and opens the media under the
 * constructor's columnId on a debounced tap.
 */
package com.pellavia.www.company.gpga.news.ui.adapter

import android.text.TextUtils
import androidx.core.view.isGone

import com.pellavia.comm.base.BaseBindingAdapter
import com.pellavia.comm.base.BindingViewHolder
import com.pellavia.comm.debounceClick
import com.pellavia.comm.entity.NewsMediaEntity
import com.pellavia.comm.loadWrapURI
import com.pellavia.www.company.gpga.news.databinding.ItemNewsCls3ChildBinding

import com.pellavia.comm.start

/**
 * Child item showing a media icon with an optional title; the title is hidden when empty.
 */
class NewsCls3ItemAdapter(private val columnId: Int? = null) : BaseBindingAdapter<NewsMediaEntity, ItemNewsCls3ChildBinding>() {

    override fun convert(holder: BindingViewHolder<ItemNewsCls3ChildBinding>, item: NewsMediaEntity) {
        holder.binding {
            iconIv.loadWrapURI(item.icon ?: "")

            titleTv.text = item.title ?: ""
            // TextUtils.isEmpty is true for both null and "", so either case hides the title. A
            // non-empty title sets isGone to false, which shows the title again on a recycled
            // holder.
            titleTv.isGone = TextUtils.isEmpty(item.title)
        }
        holder.itemView.debounceClick {
            item.start(columnId)
        }
    }
}

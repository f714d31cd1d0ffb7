/*
 * Shows each Gallery item's image URL in a zoomable big-image view with a progress indicator, and
 * passes taps to an optional callback while skipping taps that come too quickly after the last
 * one.
 */
package com.pellavia.www.company.gpga.news.ui.view

import android.annotation.SuppressLint
import android.net.Uri
import android.widget.Checkable
import com.pellavia.comm.base.BaseBindingAdapter
import com.pellavia.comm.base.BindingViewHolder
import com.pellavia.comm.lastClickTime
import com.github.piasy.biv.view.ImageViewFactory as BigImageViewFactory
import com.pellavia.www.company.gpga.news.databinding.ItemAtlasBinding
import com.pellavia.www.company.gpga.news.entity.Gallery

/**
 * When onShow is null, the tap throttle still runs but nothing is invoked.
 */
class AtlasAdapter(private val onShow: (() -> Unit)? = null) :
    BaseBindingAdapter<Gallery, ItemAtlasBinding>() {

    @SuppressLint("NotifyDataSetChanged")
    override fun convert(holder: BindingViewHolder<ItemAtlasBinding>, item: Gallery) {
        holder.binding.apply {
            bigImageView.setImageViewFactory(BigImageViewFactory())
            bigImageView.showImage(Uri.parse(item.imageURL))
            bigImageView.setProgressIndicator(BigImageProgressIndicator())
            bigImageView.setInitScaleType(2)
            bigImageView.setOnClickListener {
                // Ignore repeated clicks within 100 ms
                val currentTimeMillis = System.currentTimeMillis()
                // If the last accepted tap was at 1000 and this one is at 1080, the gap of 80 is
                // ignored. At 1150 the gap of 150 passes. A Checkable view always passes.
                if (currentTimeMillis - bigImageView.lastClickTime > 100 || bigImageView is Checkable) {
                    // The timestamp moves only on accepted taps.
                    bigImageView.lastClickTime = currentTimeMillis
                    onShow?.invoke()
                }
            }
        }
    }
}

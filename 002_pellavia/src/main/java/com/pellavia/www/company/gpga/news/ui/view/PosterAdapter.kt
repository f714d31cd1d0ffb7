package com.pellavia.www.company.gpga.news.ui.view

import com.chad.library.adapter.base.module.LoadMoreModule
import com.pellavia.comm.base.BaseBindingAdapter
import com.pellavia.comm.base.BindingViewHolder
import com.pellavia.comm.loadURI
import com.pellavia.www.company.gpga.news.R
import com.pellavia.www.company.gpga.news.databinding.ItemPosterBinding
import com.pellavia.www.company.gpga.news.entity.PosterEntity

/** Posters with their collect button; in the collection ([isCollection]) the button removes one. */
class PosterAdapter(private val isCollection: Boolean = false) : BaseBindingAdapter<PosterEntity, ItemPosterBinding>(), LoadMoreModule {
    private var onCollect: ((Int, PosterEntity) -> Unit)? = null

    fun setOnItemCollect(listener: (Int, PosterEntity) -> Unit) {
        onCollect = listener
    }

    override fun convert(holder: BindingViewHolder<ItemPosterBinding>, item: PosterEntity) = holder.binding {
        imageIv.loadURI(item.image.orEmpty())
        titleTv.text = item.title
        collectTv.setText(if (isCollection || item.iscollect == 1) R.string.screen_collected else R.string.screen_collect)
        collectTv.setOnClickListener { onCollect?.invoke(holder.bindingAdapterPosition, item) }
    }
}

/*
 * Lets a list adapter name its row binding once, as a type argument. Each row's holder is inflated
 * through inflateBinding against the parent without being attached, and it exposes the binding to
 * the bind code.
 */
package com.pellavia.comm.base

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/** A BRVAH adapter whose rows are the view binding named by the type argument. */
abstract class BaseBindingAdapter<T, VB : ViewBinding> : BaseQuickAdapter<T, BindingViewHolder<VB>>(0) {
    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<VB> =
        BindingViewHolder(inflateBinding(javaClass, LayoutInflater.from(parent.context), parent))
}

class BindingViewHolder<VB : ViewBinding>(val binding: VB) : BaseViewHolder(binding.root) {
    inline fun binding(block: VB.() -> Unit) = binding.block()
}

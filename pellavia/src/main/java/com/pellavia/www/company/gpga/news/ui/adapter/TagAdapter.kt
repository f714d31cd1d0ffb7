/*
 * Binds tag entities into ItemTagBinding rows, each a padded text label whose background drawable
 * comes from TagTextView.createTagDrawable. When the constructor's textColor or textSize is given,
 * it overrides the per-tag value for every row.
 */
package com.pellavia.www.company.gpga.news.ui.adapter

import android.graphics.Color
import android.text.TextUtils
import androidx.annotation.ColorInt
import androidx.core.view.ViewCompat
import com.pellavia.comm.base.BaseBindingAdapter
import com.pellavia.comm.base.BindingViewHolder
import com.pellavia.comm.entity.TagEntity
import com.pellavia.comm.weight.text.TagTextView
import com.pellavia.www.company.gpga.news.databinding.ItemTagBinding
import com.blankj.utilcode.util.SizeUtils.dp2px
import com.pellavia.comm.isNull

class TagAdapter(@ColorInt private val textColor: Int? = null, private val textSize: Float? = null) :
    BaseBindingAdapter<TagEntity, ItemTagBinding>() {

    override fun convert(holder: BindingViewHolder<ItemTagBinding>, item: TagEntity) {
        holder.binding.run {
            titleTv.text = item.title
            titleTv.textSize = textSize ?: item.textSize
            // Without an override, item.textColor is passed to Color.parseColor, which throws
            // IllegalArgumentException on strings it cannot parse.
            if (isNull(textColor))
                titleTv.setTextColor(Color.parseColor(item.textColor))
            else titleTv.setTextColor(textColor!!)
            // Horizontal padding is 3dp only when the tag has a background color, otherwise 0.
            val padding = if (TextUtils.isEmpty(item.backgroundColor)) 0 else dp2px(3f)
            titleTv.setPadding(padding, 0, padding, 0)
            tagLayout.setPadding(padding, 0, padding, 0)
            // A border color replaces the title padding with item.padding in dp, falling back to 3
            // when padding is null or not positive, so padding 0 gives 3dp.
            if (!TextUtils.isEmpty(item.borderColor)) {
                titleTv.setPadding(
                    dp2px((item.padding?.takeIf { it > 0 } ?: 3).toFloat()),
                    0,
                    dp2px((item.padding?.takeIf { it > 0 } ?: 3).toFloat()),
                    0
                )
            }

            ViewCompat.setBackground(
                titleTv, TagTextView.createTagDrawable(context, item)
            )

            // The last row gets 32dp of trailing space and every other row gets 8dp.
            if (holder.bindingAdapterPosition == itemCount - 1) {
                root.setPadding(0, 0, dp2px(32f), 0)
            } else {
                root.setPadding(0, 0, dp2px(8f), 0)
            }
        }
    }
}

/*
 * Shows each list item, an Int resolved through SkinHelper.getDrawable, as the drawable in the
 * row's ivIcon image view.
 */
package com.pellavia.www.company.gpga.mine.ui

import com.pellavia.comm.base.BaseBindingAdapter
import com.pellavia.comm.base.BindingViewHolder
import com.pellavia.comm.skin.SkinHelper
import com.pellavia.www.company.gpga.mine.databinding.ItemMineLoginBinding

class MineLoginAdapter : BaseBindingAdapter<Int, ItemMineLoginBinding>() {
    override fun convert(holder: BindingViewHolder<ItemMineLoginBinding>, item: Int) =
        holder.binding.ivIcon.setImageDrawable(
            SkinHelper.getDrawable(
                item
            )
        )
}

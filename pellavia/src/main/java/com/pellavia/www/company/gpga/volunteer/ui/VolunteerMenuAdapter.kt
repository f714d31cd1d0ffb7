/*
 * Fills each volunteer menu row from a VolunteerMenuEntity, showing its title and an icon.
 */
package com.pellavia.www.company.gpga.volunteer.ui

import com.pellavia.comm.base.BaseBindingAdapter
import com.pellavia.comm.base.BindingViewHolder
import com.pellavia.comm.skin.SkinHelper
import com.pellavia.www.company.gpga.volunteer.databinding.ItemVolunteerMenuBinding
import com.pellavia.www.company.gpga.volunteer.entity.VolunteerMenuEntity

class VolunteerMenuAdapter :
    BaseBindingAdapter<VolunteerMenuEntity, ItemVolunteerMenuBinding>() {

    override fun convert(
        holder: BindingViewHolder<ItemVolunteerMenuBinding>,
        item: VolunteerMenuEntity
    ) {
        holder.binding.apply {
            // item.icon is not set directly: it is resolved through SkinHelper.getDrawable, and
            // that drawable goes on the image view.
            iconIv.setImageDrawable(SkinHelper.getDrawable(item.icon))
            titleTv.text = item.title
        }
    }
}

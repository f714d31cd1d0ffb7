/*
 * Fills each volunteer user row with an avatar loaded by the loadURI extension and the user's
 * name.
 */
package com.pellavia.www.company.gpga.volunteer.ui

import com.pellavia.comm.base.BaseBindingAdapter
import com.pellavia.comm.base.BindingViewHolder
import com.pellavia.comm.loadURI
import com.pellavia.www.company.gpga.volunteer.databinding.ItemVolunteerUserBinding
import com.pellavia.www.company.gpga.volunteer.entity.VolunteerUserItemEntity

class VolunteerUserAdapter :
    BaseBindingAdapter<VolunteerUserItemEntity, ItemVolunteerUserBinding>() {

    override fun convert(
        holder: BindingViewHolder<ItemVolunteerUserBinding>,
        item: VolunteerUserItemEntity
    ) {
        holder.binding.apply {
            // A null pic is handed to loadURI as an empty string rather than skipping the call.
            headIv.loadURI(item.pic ?: "")
            nameTv.text = item.usernames ?: ""
        }
    }
}

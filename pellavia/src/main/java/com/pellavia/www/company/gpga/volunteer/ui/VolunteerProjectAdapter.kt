/*
 * Fills volunteer project rows with name, introduction, start time and project time. Implementing
 * LoadMoreModule hooks the adapter into the list library's load-more paging.
 */
package com.pellavia.www.company.gpga.volunteer.ui

import com.chad.library.adapter.base.module.LoadMoreModule
import com.pellavia.comm.base.BaseBindingAdapter
import com.pellavia.comm.base.BindingViewHolder
import com.pellavia.www.company.gpga.volunteer.databinding.ItemVolunteerProjectBinding
import com.pellavia.www.company.gpga.volunteer.entity.VolunteerProjectEntity

class VolunteerProjectAdapter :
    BaseBindingAdapter<VolunteerProjectEntity, ItemVolunteerProjectBinding>(), LoadMoreModule {

    override fun convert(
        holder: BindingViewHolder<ItemVolunteerProjectBinding>,
        item: VolunteerProjectEntity
    ) {
        holder.binding.apply {
            // Null fields become empty text, so a reused row never keeps the previous item's
            // value.
            nameTv.text = item.project_name ?: ""
            introductionTv.text = item.project_introduction ?: ""
            // A null time still shows its label prefix, followed by nothing.
            startTimeTv.text = "开始时间：" + ((item.project_starttime ?: ""))
            projectTimeTv.text = "项目时间：" + ((item.project_stime ?: ""))
        }
    }
}

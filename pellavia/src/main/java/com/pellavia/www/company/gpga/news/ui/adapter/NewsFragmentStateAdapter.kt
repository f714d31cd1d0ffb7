/*
 * Picks the page fragment for each news column by the column's type, passing the module id or
 * column fields as route arguments. When the router builds no fragment for a route, an empty
 * Fragment is returned so the pager still gets a page.
 */
package com.pellavia.www.company.gpga.news.ui.adapter

import androidx.fragment.app.Fragment
import com.pellavia.comm.base.BaseFragmentStateAdapter
import com.pellavia.comm.entity.ColumnEntity
import com.therouter.TheRouter

class NewsFragmentStateAdapter(
    private val modelId: String,
    fragment: Fragment,
) : BaseFragmentStateAdapter<ColumnEntity>(fragment) {

    override fun createFragment(index: Int, data: ColumnEntity): Fragment {
        return when (data.type) {
            // Type 13 uses the video list route with the same two arguments as the plain list.
            13 -> {
                TheRouter.build("/news/video/list")
                    .withString("modelid", modelId)
                    .withParcelable("DATA",data)
                    .createFragment()
                    ?: Fragment()
            }
            // Type 7 opens the column's url in a web page, passing an empty string when url is
            // null.
            7->{
                TheRouter.build("/news/web")
                    .withString("URL",data.url?:"")
                    .createFragment()
                    ?: Fragment()
            }
            10->{
                // Type 10 sends a fixed ID of -1 and the parent id as DATA, -1 when parentId is
                // null; modelId is not passed on this route.
                TheRouter.build("/media/paperMain")
                    .withInt("ID",-1)
                    .withInt("DATA",data.parentId?:-1)
                    .withBoolean("BOOLEAN",true)
                    .createFragment()
                    ?: Fragment()
            }
            // type 8 and every other type open the plain news list
            else -> {
                TheRouter.build("/news/list")
                    .withString("modelid", modelId)
                    .withParcelable("DATA",data)
                    .createFragment()
                    ?: Fragment()
            }
        }

    }

}

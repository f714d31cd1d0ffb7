/*
 * Builds the fragment for each home tab by comparing the tab's type with the MenuType values. Most
 * branches build a routed fragment through TheRouter, passing the tab's position and sometimes its
 * id. When createFragment returns null, they fall back to SimpleFragment.newInstance(index). Link
 * tabs get a web fragment, and any type that matches no branch gets the plain SimpleFragment.
 */
package com.pellavia.www.company.gpga.comm.view

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.pellavia.comm.base.BaseFragmentStateAdapter
import com.pellavia.comm.base.SimpleFragment
import com.pellavia.comm.entity.ColumnEntity
import com.pellavia.comm.entity.HomeTabEntity
import com.pellavia.comm.ui.SimpleWebFragment
import com.pellavia.comm.utils.MenuType
import com.therouter.TheRouter

class MainFragmentStateAdapter(
    fragmentActivity: FragmentActivity
) : BaseFragmentStateAdapter<HomeTabEntity>(fragmentActivity) {
    /**
     * index is the tab's position in the adapter. The when branches are checked top to bottom, so
     * if two MenuType values were equal, the earlier branch would always win.
     */
    override fun createFragment(index: Int, data: HomeTabEntity): Fragment {
        return with(data) {
            when {
                this.type == MenuType.NEWS_TAB.value -> {
                    // "ID" carries the tab's own id and "index" its position. The elvis fallback
                    // means a null from createFragment still yields a fragment, so this method
                    // never returns null.
                    TheRouter.build("/news/newsIndex")
                        .withString("ID", this.id)
                        .withInt("index", index)
                        .createFragment() ?: SimpleFragment.newInstance(index)
                }
                this.type == MenuType.VIDEO.value -> {
                    TheRouter.build("/news/videoIndex")
                        .withString("ID", this.id)
                        .withInt("index", index)
                        .createFragment() ?: SimpleFragment.newInstance(index)

                }
                // The media and mine routes receive only the position and no tab id.
                this.type == MenuType.MEDIA.value -> {
                    TheRouter.build("/media/mediaIndex")
                        .withInt("index", index)
                        .createFragment() ?: SimpleFragment.newInstance(index)
                }
                // 我的
                this.type == MenuType.MINE.value -> {
                    TheRouter.build("/mine/mineIndex").withInt("index", index)
                        .createFragment() ?: SimpleFragment.newInstance(index)
                }
                this.type == MenuType.LINK.value -> {
                    // url_name must be non-null for link tabs. A null here throws a
                    // NullPointerException while the fragment is being created.
                    SimpleWebFragment.newInstanceForName(this.url_name!!)
                }
                // 新闻列表
                this.type == MenuType.NEWS_LIST.value -> {
                    // columnId fills both channelId and the string id of the ColumnEntity passed as
                    // "DATA", while modelid carries the tab's own id.
                    TheRouter.build("/news/list").withString("modelid", this.id)
                        .withBoolean("BOOLEAN", this.showHeader)
                        .withParcelable(
                            "DATA",
                            ColumnEntity(channelId = this.columnId, type = 1, id = this.columnId.toString())
                        )
                        .createFragment() ?: SimpleFragment.newInstance(index)
                }
                else -> SimpleFragment.newInstance(index)
            }
        }
    }
}

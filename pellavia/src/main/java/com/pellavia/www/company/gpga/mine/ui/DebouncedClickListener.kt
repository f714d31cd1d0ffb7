package com.pellavia.www.company.gpga.mine.ui

import android.view.View
import android.widget.Checkable
import com.pellavia.comm.lastClickTime
import com.pellavia.comm.utils.NewsMediaNavigator
import com.pellavia.www.company.gpga.mine.entity.PushMsgEntity
import com.therouter.TheRouter

/** Opens user-info editing from the user's header, or a push message's item from its row. */
class DebouncedClickListener(private val target: View, private val interval: Long) : View.OnClickListener {
    private var entity: PushMsgEntity? = null

    constructor(view: View, intervalMillis: Long, entity: PushMsgEntity) : this(view, intervalMillis) {
        this.entity = entity
    }

    override fun onClick(v: View?) {
        val now = System.currentTimeMillis()
        // A click counts only when more than interval ms have passed since the last accepted one;
        // Checkable targets always pass. The last click time is kept on the view, so it outlasts
        // each rebound listener.
        if (now - target.lastClickTime > interval || target is Checkable) {
            target.lastClickTime = now
            val push = entity
            if (push == null) {
                TheRouter.build("/mine/editUserInfo/needLogin").navigation()
            } else {
                // A click without newsEntity still resets the timer but opens nothing.
                push.newsEntity?.run {
                    NewsMediaNavigator.start(this)
                }
            }
        }
    }
}

package com.pellavia.www.company.gpga.mine.ui

import android.view.View
import android.widget.Checkable
import androidx.constraintlayout.widget.ConstraintLayout
import com.pellavia.comm.lastClickTime
import com.therouter.TheRouter

class DebouncedClickListener(private val target: View, private val interval: Long) : View.OnClickListener {

    override fun onClick(v: View?) {
        val now = System.currentTimeMillis()
        // A click counts only when more than interval ms have passed since the last accepted one;
        // Checkable targets always pass.
        if (now - target.lastClickTime > interval || target is Checkable) {
            target.lastClickTime = now
            target as ConstraintLayout
            TheRouter.build("/mine/editUserInfo/needLogin").navigation()
        }
    }
}

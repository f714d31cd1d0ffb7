/*
 * Handles taps on JPush notifications by parsing the extras with PushDataParser. If MainActivity
 * is already on the activity stack, the result goes straight to NewsMediaNavigator on the UI
 * thread; otherwise it starts LoadingActivity with the data. Nothing happens when the message or
 * its extras are null.
 */
package com.pellavia.www.company.gpga.service

import android.content.Context
import android.content.Intent

import androidx.annotation.Keep

import cn.jpush.android.api.NotificationMessage
import cn.jpush.android.service.JPushMessageService

import com.pellavia.www.company.gpga.comm.view.LoadingActivity
import com.pellavia.www.company.gpga.comm.view.MainActivity

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.LogUtils
import com.pellavia.comm.utils.NewsMediaNavigator
import com.blankj.utilcode.util.ThreadUtils.runOnUiThread

@Keep
class PushMessageService : JPushMessageService() {

    override fun onNotifyMessageOpened(context: Context?, message: NotificationMessage?) {
        super.onNotifyMessageOpened(context, message)
        message?.notificationExtras?.let { extras ->
            LogUtils.d(message.toString())
            if (ActivityUtils.isActivityExistsInStack(MainActivity::class.java)) {
                // App is already running: open the pushed content directly
                runOnUiThread {
                    PushDataParser.getPushData(extras)?.let {
                        NewsMediaNavigator.start(it)
                    }
                }
            } else {
                // Cold start: hand the push data to the loading screen
                val intent = Intent(context, LoadingActivity::class.java)
                // If parsing yields null, the loading screen still starts, just without a DATA
                // extra.
                PushDataParser.getPushData(extras)?.let {
                    intent.putExtra("DATA", it)
                }
                // NEW_TASK lets the start succeed from a non-Activity context, and CLEAR_TOP
                // removes activities above an existing LoadingActivity in its task.
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
                context!!.startActivity(intent)
            }
        }
    }
}

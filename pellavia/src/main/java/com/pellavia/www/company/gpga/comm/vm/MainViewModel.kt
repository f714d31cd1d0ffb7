/*
 * Issues the main screen's server requests, each through launchUI. Each outcome goes to the
 * StateLiveData field declared just above its method, which the screen observes. The methods
 * return nothing themselves. Request parameters are built as string maps inside the response
 * block.
 */
package com.pellavia.www.company.gpga.comm.vm

import com.pellavia.comm.base.StateLiveData
import com.pellavia.comm.entity.HomeTabEntity
import com.pellavia.www.company.gpga.base.BaseAppViewModel
import com.pellavia.www.company.gpga.entity.UpdateAppEntity
import com.pellavia.comm.utils.UserManager

class MainViewModel : BaseAppViewModel() {

    val getUpdateAppLiveData = StateLiveData<UpdateAppEntity>()

    fun getUpdateApp() {
        launchUI(
            response = {
                mApi.getUpdateApp().data!!
            },
            liveData = getUpdateAppLiveData
        )
    }


    val addNewsHitLiveData = StateLiveData<Any?>()

    /**
     * Ids are turned into text by string templates, so a null id is sent as "null". For example,
     * contentid = null gives map["contentid"] = "null". publishTime is always "0".
     */
    fun addNewsHit(contentid: Int?, channelid: Int?) {
        launchUI(
            response = {
                val map = mutableMapOf<String, String>()
                map["contentid"] = "$contentid"
                map["channelId"] = "$channelid"
                map["publishTime"] = "0"
                mApi.addNewsHit(map).data
            },
            liveData = addNewsHitLiveData
        )
    }

    val addEndBroadcastingLiveData = StateLiveData<Any?>()

    /**
     * Sends the same contentid and channelId pair as addNewsHit, but without publishTime. Null ids
     * again become the text "null".
     */
    fun addEndBroadcasting(contentid: Int?, channelid: Int?) {
        launchUI(
            response = {
                val map = mutableMapOf<String, String>()
                map["contentid"] = "$contentid"
                map["channelId"] = "$channelid"
                mApi.addEndBroadcasting(map).data
            },
            liveData = addEndBroadcastingLiveData
        )
    }


    val uploadAuthCodeLiveData = StateLiveData<Any?>()

    /**
     * uid and authCode are read from UserManager when the block runs, not when this is called. siteid
     * is fixed.
     */
    fun uploadAuthCode() {
        launchUI(
            response = {
                val map = mutableMapOf<String, String>()
                map["uid"] = "${UserManager.uid}"
                map["siteid"] = "631"
                map["auth"] = UserManager.authCode
                mApi.uploadAuthCode(map).data
            },
            liveData = uploadAuthCodeLiveData
        )
    }

    val homeTabLiveData = StateLiveData<List<HomeTabEntity>>()

    /** The main screen's bottom tabs, in the server's order. */
    fun getHomeTabs() {
        // orEmpty turns a null data list into an empty list, so observers get no tabs rather than
        // null.
        launchUI(response = { mApi.getHomeTabs().data.orEmpty() }, liveData = homeTabLiveData)
    }
}

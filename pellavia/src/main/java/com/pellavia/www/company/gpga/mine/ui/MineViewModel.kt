/*
 * Wraps three calls of the mine API, each pushing its result into its own StateLiveData through
 * launchUI.
 */
package com.pellavia.www.company.gpga.mine.ui

import com.pellavia.comm.base.StateLiveData
import com.pellavia.comm.entity.LoginEntity
import com.pellavia.comm.utils.EncryptUtil
import com.pellavia.www.company.gpga.mine.base.BaseMineViewModel
import com.pellavia.www.company.gpga.entity.UpdateAppEntity

/** The update check of the mine menu, and the account's changes: binding a phone, editing the info. */
class MineViewModel : BaseMineViewModel() {
    val updateLiveData = StateLiveData<UpdateAppEntity>()
    val bindPhoneLiveData = StateLiveData<LoginEntity>()
    val editUserInfoLiveData = StateLiveData<LoginEntity>()

    /**
     * A response whose data is null throws at !! inside the response block, as in the two calls
     * below.
     */
    fun getUpdate() = launchUI(response = { mApi.getUpdate().data!! }, liveData = updateLiveData)

    /**
     * Phone and code are each encrypted with EncryptUtil before sending; the nickname below goes
     * as typed.
     */
    fun bindPhone(phone: String, code: String) = launchUI(response = {
        val encrypt = EncryptUtil.getInstance()
        mApi.bindPhone(mapOf("phone" to encrypt.encrypt(phone), "code" to encrypt.encrypt(code))).data!!
    }, liveData = bindPhoneLiveData)

    fun editUserInfo(nickname: String) =
        launchUI(response = { mApi.editUserInfo(mapOf("nickname" to nickname)).data!! }, liveData = editUserInfoLiveData)
}

/*
 * Runs the login screen's network work: it requests verification codes, logs in by phone and code
 * or with third-party account data, and routes the user once login is done. Each request goes
 * through launchUI, which is given a block that builds a string map of parameters and calls mApi,
 * and a LiveData that gets the result. Phone and third-party login both publish to loginLiveData.
 * The phone number, and for phone login the code, are encrypted with EncryptUtil before they are
 * sent.
 */
package com.pellavia.www.company.gpga.mine.ui

import com.pellavia.comm.base.StateLiveData
import com.pellavia.comm.entity.AuthLoginEntity
import com.pellavia.comm.entity.BaseResponse
import com.pellavia.comm.entity.LoginEntity
import com.pellavia.comm.livedata.UnPeekLiveData
import com.pellavia.www.company.gpga.mine.R
import com.pellavia.www.company.gpga.mine.base.BaseMineViewModel
import com.therouter.TheRouter

import com.blankj.utilcode.util.LogUtils
import com.pellavia.comm.isNullorEmpty
import com.pellavia.comm.toast
import com.pellavia.comm.utils.EncryptUtil
import com.pellavia.comm.utils.UserManager

class LoginViewModel : BaseMineViewModel() {

    val getCodeLiveData = StateLiveData<BaseResponse<Any>>()
    val loginLiveData = StateLiveData<LoginEntity>()
    val finishLiveData = UnPeekLiveData<Boolean>()

    /**
     * Acts only when UserManager reports a logged-in user; otherwise nothing is posted. An
     * auth_flag of 1 opens the edit-user-info route with BOOLEAN set to true, then posts finish; 0
     * or any other value just posts finish.
     */
    fun loginFinish() {
        if (UserManager.isLogin()) {
            when (UserManager.loginInfo.auth_flag) {
                1 -> {
                    TheRouter.build("/mine/editUserInfo/needLogin")
                        .withBoolean("BOOLEAN", true)
                        .navigation();
                }
                0 -> {

                }
            }
            finishLiveData.postValue(true)

        }
    }

    fun authLogin(data: AuthLoginEntity) {
        launchUI(response = {
            val map = mutableMapOf<String, String>().also {
                // Each !! here throws if that field is null, failing the request. openId is
                // optional and is added only when it is non-null.
                it["uid"] = data.uid!!
                it["name"] = data.name!!
                it["iconurl"] = data.iconurl!!
                it["sex"] = data.sex!!
                it["source"] = data.source!!
            }
            data.openId?.apply {
                map["openId"] = data.openId!!
            }
            mApi.authLogin(map).data!!
        }, error = { msg, code ->
            LogUtils.d(msg, code)
        }, liveData = loginLiveData)
    }

    /**
     * verCode is sent only when imgCode is given. The whole BaseResponse is posted, while the
     * login calls post only its data.
     */
    fun getCode(phone: String, imgCode: String? = null) {
        launchUI(response = {
            val map = mutableMapOf<String, String>()
            map["username"] = EncryptUtil.getInstance().encrypt(phone)
            imgCode?.apply {
                map["verCode"] = imgCode
            }
            mApi.getCode(map)
        }, liveData = getCodeLiveData)
    }

    fun phoneLogin(phone: String, code: String) {
        // A failed check shows a hint toast and returns before any request is made.
        if (phone.isNullorEmpty()) {
            R.string.login_account_hint.toast()
            return
        }
        if (code.isNullorEmpty()) {
            R.string.login_code_hint.toast()
            return
        }
        launchUI(response = {
            val map = mutableMapOf<String, String>()
            map["username"] = EncryptUtil.getInstance().encrypt(phone)
            map["password"] = EncryptUtil.getInstance().encrypt(code)
            mApi.login(map).data!!
        }, error = { msg, c ->
            LogUtils.d("msg=$msg code=$c")

        }, liveData = loginLiveData)
    }
}

/*
 * Binds a phone number by code in two steps: the get-code tap asks LoginViewModel to send a code
 * to the typed number, and the login tap hands number and code to MineViewModel.bindPhone. Each
 * model's state is observed in initData. A successful bind starts UserWorker, toasts and closes
 * the screen.
 */
package com.pellavia.www.company.gpga.mine.ui

import androidx.lifecycle.ViewModelProvider
import com.pellavia.comm.apiState
import com.pellavia.comm.base.BaseActivity
import com.pellavia.comm.debounceClick
import com.pellavia.comm.toast
import com.pellavia.comm.works.UserWorker
import com.pellavia.www.company.gpga.mine.R
import com.pellavia.www.company.gpga.mine.databinding.ActBindPhoneBinding

/** Route /mine/bindPhone/needLogin: binds a phone to the account with a code sent to it. */
class BindPhoneActivity : BaseActivity<ActBindPhoneBinding>() {
    /**
     * Two separate view models, both scoped to this activity: one owns the code request, the other
     * the bind.
     */
    private val mLoginModel by lazy { ViewModelProvider(this).get(LoginViewModel::class.java) }
    private val mModel by lazy { ViewModelProvider(this).get(MineViewModel::class.java) }

    override fun initView() {
        setToolBartTitle(R.string.mine_bind_phone)
        binding.getCodeTv.debounceClick { mLoginModel.getCode(binding.loginAccountEdit.text.toString()) }
        binding.loginTv.debounceClick {
            mModel.bindPhone(binding.loginAccountEdit.text.toString(), binding.loginCodeEdit.text.toString())
        }
    }

    override fun initData() {
        mLoginModel.getCodeLiveData.state.observeInActivity(this) {
            it.apiState(errTask = ErrorToastAction, succTask = { R.string.mine_code_sent.toast() })
        }
        mModel.bindPhoneLiveData.state.observeInActivity(this) {
            it.apiState(errTask = ErrorToastAction, succTask = {
                UserWorker.start()
                R.string.mine_done.toast()
                finish()
            })
        }
    }
}

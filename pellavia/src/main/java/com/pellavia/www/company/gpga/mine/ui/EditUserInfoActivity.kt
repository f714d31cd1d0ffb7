/*
 * Edits the nickname. The field starts with the stored nickname, and save sends the typed text to
 * MineViewModel.editUserInfo. A success observed in initData starts UserWorker, toasts and closes
 * the screen.
 */
package com.pellavia.www.company.gpga.mine.ui

import androidx.lifecycle.ViewModelProvider
import com.pellavia.comm.apiState
import com.pellavia.comm.base.BaseActivity
import com.pellavia.comm.debounceClick
import com.pellavia.comm.toast
import com.pellavia.comm.utils.UserManager
import com.pellavia.comm.works.UserWorker
import com.pellavia.www.company.gpga.mine.R
import com.pellavia.www.company.gpga.mine.databinding.ActEditUserInfoBinding

/** Route /mine/editUserInfo/needLogin: changes the nickname. */
class EditUserInfoActivity : BaseActivity<ActEditUserInfoBinding>() {
    private val mModel by lazy { ViewModelProvider(this).get(MineViewModel::class.java) }

    override fun initView() {
        setToolBartTitle(R.string.mine_edit_info)
        // Read once at view setup, so later changes to UserManager.loginInfo do not refresh the
        // field.
        binding.nicknameEdt.setText(UserManager.loginInfo.nickname)
        // The text is sent as typed, an empty string included.
        binding.saveTv.debounceClick { mModel.editUserInfo(binding.nicknameEdt.text.toString()) }
    }

    override fun initData() {
        mModel.editUserInfoLiveData.state.observeInActivity(this) {
            it.apiState(errTask = ErrorToastAction, succTask = {
                UserWorker.start()
                R.string.mine_done.toast()
                finish()
            })
        }
    }
}

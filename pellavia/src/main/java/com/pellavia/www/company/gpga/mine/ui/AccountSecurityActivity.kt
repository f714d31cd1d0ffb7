/*
 * Account security screen with two rows, each opening a TheRouter route behind a click throttle.
 * Each throttle keeps its last click time on its own target view. The masked phone number is
 * filled in once during initData. It is filled again each time the UserWorker observer fires.
 */
package com.pellavia.www.company.gpga.mine.ui

import android.view.View
import android.widget.Checkable
import com.pellavia.comm.base.BaseActivity
import com.pellavia.comm.lastClickTime
import com.pellavia.comm.utils.UserManager
import com.pellavia.comm.works.UserWorker
import com.pellavia.www.company.gpga.mine.R
import com.pellavia.www.company.gpga.mine.databinding.ActAccountSecurityBinding
import com.therouter.TheRouter

class AccountSecurityActivity : BaseActivity<ActAccountSecurityBinding>() {

    override fun initView() {
        setToolBartTitle(R.string.account_security)
        // Both rows use an 800 ms minimum gap, so a repeated tap within that time does not open a
        // second screen.
        binding.editInfoLl.setOnClickListener(
            EditUserInfoClickListener(
                binding.editInfoLl,
                800
            )
        )
        binding.bindPhoneLl.setOnClickListener(
            BindPhoneClickListener(
                binding.bindPhoneLl,
                800
            )
        )
    }

    override fun initData() {
        UserWorker.liveData(this, this) {
            setPhone()
        }
        // Fills the phone text now; the observer registered above repeats this on later updates.
        setPhone()
    }

    private fun setPhone() {
        UserManager.loginInfo.phone?.let {
            // A number that is not 11 characters long leaves phoneTv with whatever text it already
            // had.
            if (it.length != 11) {
            } else {
                // Keeps the first three and last four digits, so 13812345678 becomes 138****5678.
                binding.phoneTv.text = it.replace("(\\d{3})\\d{4}(\\d{4})".toRegex(), "$1****$2")

            }
        }
    }

    class BindPhoneClickListener(
        val target: View,
        /**
         * 最短有效点击间隔
         */
        val intervalMillis: Long
    ) : View.OnClickListener {
        override fun onClick(v: View?) {
            val currentTimeMillis = System.currentTimeMillis()
            // A click at 1000 ms after an accepted one at 500 ms gives a 500 ms gap, which is not
            // over 800, so it is ignored. A Checkable target always passes.
            if ((currentTimeMillis - target.lastClickTime > intervalMillis) || target is Checkable) {
                // The time is recorded only on accepted clicks, so ignored taps do not extend the
                // wait.
                target.lastClickTime = currentTimeMillis
                TheRouter.build("/mine/bindPhone/needLogin").navigation()
            }
        }
    }

    class EditUserInfoClickListener(
        val target: View,
        /**
         * 最短有效点击间隔
         */
        val intervalMillis: Long
    ) : View.OnClickListener {
        override fun onClick(v: View?) {
            val currentTimeMillis = System.currentTimeMillis()
            // Same throttle rule as BindPhoneClickListener, but it opens the edit-profile route
            // instead.
            if ((currentTimeMillis - target.lastClickTime > intervalMillis) || target is Checkable) {
                target.lastClickTime = currentTimeMillis
                TheRouter.build("/mine/editUserInfo/needLogin").navigation()
            }
        }
    }
}

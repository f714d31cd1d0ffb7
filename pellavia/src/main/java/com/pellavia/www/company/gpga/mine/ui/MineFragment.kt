/*
 * Runs the profile tab. While logged out it offers phone-code login and third-party login; when
 * logged in it shows the user. Below sits a menu of routes, a night-mode switch and an update
 * check. Login results are stored in UserManager.loginInfo. LoginViewModel's finish signal,
 * UserWorker updates and initData itself all redraw through showUser. Theme changes flow through
 * onTheme, which recolors views and rebinds both lists.
 */
package com.pellavia.www.company.gpga.mine.ui

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import com.blankj.utilcode.util.AppUtils
import com.pellavia.comm.Constants
import com.pellavia.comm.apiState
import com.pellavia.comm.base.BaseFragment
import com.pellavia.comm.base.ThemeSwitchable
import com.pellavia.comm.debounceClick
import com.pellavia.comm.loadURI
import com.pellavia.comm.skin.SkinHelper
import com.pellavia.comm.toast
import com.pellavia.comm.utils.Platform
import com.pellavia.comm.utils.UserManager
import com.pellavia.comm.works.UserWorker
import com.pellavia.www.company.gpga.mine.R
import com.pellavia.www.company.gpga.mine.databinding.FragMineBinding
import com.pellavia.www.company.gpga.entity.UpdateAppEntity
import com.therouter.TheRouter

/** Route /mine/mineIndex: login by phone code or a third-party account while logged out, then the user; the menu. */
class MineFragment : BaseFragment<FragMineBinding>(), ThemeSwitchable {

    val mLoginModel by lazy { ViewModelProvider(this).get(LoginViewModel::class.java) }
    private val mMineModel by lazy { ViewModelProvider(this).get(MineViewModel::class.java) }

    /**
     * Each platform reports completion, error and cancel to actions bound to this fragment. The
     * list order fixes the icon order in loginRv.
     */
    private val platforms by lazy {
        listOf(Platform("chat", R.drawable.ic_login_chat), Platform("blog", R.drawable.ic_login_blog)).onEach {
            it.onComplete = AuthLoginAction(this)
            it.onError = LoginFailureAction(this)
            it.onCancel = PlatformDismissAction(this)
        }
    }

    /**
     * Rows without a path act in place: night mode through its switch, and the update check
     * through the click handler.
     */
    private val menu = listOf(
        MineMenuItem(R.string.night_mode), MineMenuItem(R.string.mine_check_update),
        MineMenuItem(R.string.mine_messages, "/mine/message"), MineMenuItem(R.string.account_security, "/mine/accountSecurity"),
        MineMenuItem(R.string.mine_collections, "/news/collection"), MineMenuItem(R.string.mine_records, "/news/record"),
        MineMenuItem(R.string.mine_publish, "/mine/publish"), MineMenuItem(R.string.mine_volunteer, "/volunteer/index"),
        MineMenuItem(R.string.mine_about, "/mine/about")
    )

    override fun initView() {
        with(binding) {
            getCodeTv.debounceClick { mLoginModel.getCode(loginAccountEdit.text.toString()) }
            loginTv.debounceClick { mLoginModel.phoneLogin(loginAccountEdit.text.toString(), loginCodeEdit.text.toString()) }
            // Built without a push entity, so a tap opens the user-info editor, at most once per
            // 800 ms.
            userCl.setOnClickListener(DebouncedClickListener(userCl, 800))
            loginRv.layoutManager = NonScrollingGridLayoutManager(requireContext(), 4)
            loginRv.adapter = LoginAdapterFactory().apply {
                setList(platforms.map { it.icon })
                // The icons were listed from platforms in order, so position indexes platforms
                // directly. Loading shows before authorize starts.
                setOnItemClickListener { _, _, position ->
                    DefaultLoadingAction(this@MineFragment)()
                    platforms[position].authorize(requireActivity())
                }
            }
            menuRv.layoutManager = NonScrollingLinearLayoutManager(requireContext())
            menuRv.adapter = MineMenuAdapter().apply {
                setList(menu)
                // After the switch action, every ThemeSwitchable fragment in the parent manager
                // recolors, and so does the host activity if it is one.
                onToggle = { button, item, checked ->
                    NightModeToggleAction(button, item, checked)
                    parentFragmentManager.fragments.filterIsInstance<ThemeSwitchable>().forEach { it.onTheme() }
                    (activity as? ThemeSwitchable)?.onTheme()
                }
                // Position indexes menu because the adapter was filled from it. The night-mode row
                // has no path, so a tap on it does nothing.
                setOnItemClickListener { _, _, position ->
                    val item = menu[position]
                    if (item.titleId == R.string.mine_check_update) mMineModel.getUpdate()
                    else item.path?.let { TheRouter.build(it).navigation() }
                }
            }
        }
        // Applies the current skin at creation rather than waiting for a toggle.
        onTheme()
    }

    override fun initData() {
        mLoginModel.getCodeLiveData.state.observeInFragment(this) {
            if (it.state == Constants.BEFORE) DefaultLoadingAction(this)()
            it.apiState(DismissLoadingAction(this), ErrorToastAction, { R.string.mine_code_sent.toast() })
        }
        // loginInfo is set before loginFinish, so the showUser that finishLiveData triggers reads
        // the new user.
        mLoginModel.loginLiveData.observeInFragment(this) {
            UserManager.loginInfo = it
            mLoginModel.loginFinish()
        }
        // Data and state are observed separately: the data observer stores the user, and this one
        // drives the loading dialog and error toast.
        mLoginModel.loginLiveData.state.observeInFragment(this) {
            if (it.state == Constants.BEFORE) LoginLoadingAction(this)()
            it.apiState(DismissLoadingAction(this), LoginErrorToastAction)
        }
        mLoginModel.finishLiveData.observe(viewLifecycleOwner) { showUser() }
        mMineModel.updateLiveData.state.observeInFragment(this) {
            if (it.state == Constants.BEFORE) UpdateLoadingAction(this)()
            it.apiState(DismissLoadingAction(this), UpdateErrorToastAction, ::showUpdate)
        }
        UserWorker.liveData(viewLifecycleOwner, requireContext()) { showUser() }
        showUser()
    }

    private fun showUser() = with(binding) {
        val login = UserManager.isLogin()
        loginLl.visibility = if (login) View.GONE else View.VISIBLE
        userCl.visibility = if (login) View.VISIBLE else View.GONE
        val user = UserManager.loginInfo
        nicknameTv.text = user.nickname.orEmpty()
        userPhoneTv.text = user.phone.orEmpty()
        // A null or empty avatar leaves whatever image the view already shows.
        user.avatar?.takeIf { it.isNotEmpty() }?.let { avatarIv.loadURI(it) }
    }

    /**
     * Compares the server's versionCode with the installed one. Server 12 against installed 12
     * only toasts. Server 13 opens a dialog whose OK opens url in a viewer, or does nothing if url
     * is null.
     */
    private fun showUpdate(info: UpdateAppEntity) {
        if (info.versionCode <= AppUtils.getAppVersionCode()) return R.string.mine_update_latest.toast()
        AlertDialog.Builder(requireContext()).setTitle(getString(R.string.mine_update_found, info.versionName)).setMessage(info.content)
            .setPositiveButton(android.R.string.ok) { _, _ -> info.url?.let { startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(it))) } }.show()
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onTheme() {
        binding.root.setBackgroundColor(SkinHelper.getColor(R.color.bg_color))
        binding.nicknameTv.setTextColor(SkinHelper.getColor(R.color.primaryText))
        listOf(binding.loginAccountEdit, binding.loginCodeEdit).forEach {
            it.setTextColor(SkinHelper.getColor(R.color.primaryText))
            it.setHintTextColor(SkinHelper.getColor(R.color.secondaryText))
        }
        // Rows read skin colors while binding, so both lists are rebound to pick up the new
        // colors.
        binding.menuRv.adapter?.notifyDataSetChanged()
        binding.loginRv.adapter?.notifyDataSetChanged()
    }
}

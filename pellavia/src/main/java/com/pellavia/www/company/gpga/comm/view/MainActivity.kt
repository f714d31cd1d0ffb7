/*
 * Builds the main screen from server data: MainViewModel's tab list fills a pager adapter, and the
 * tab titles are read from that adapter. Release info opens an update dialog only when it is newer
 * than the installed app. The screen also listens on the event bus for counts that other screens
 * post and forwards them to the view model. Observers are registered in initData before the two
 * requests start, so the first results reach them.
 */
package com.pellavia.www.company.gpga.comm.view

import android.content.Intent
import android.net.Uri
import androidx.lifecycle.ViewModelProvider
import com.afollestad.materialdialogs.MaterialDialog
import com.blankj.utilcode.util.AppUtils
import com.google.android.material.tabs.TabLayoutMediator
import com.jeremyliao.liveeventbus.LiveEventBus
import com.pellavia.comm.Constants
import com.pellavia.comm.apiState
import com.pellavia.comm.base.BaseActivity
import com.pellavia.comm.entity.NewsEntity
import com.pellavia.comm.toast
import com.pellavia.comm.utils.UserManager
import com.pellavia.www.company.gpga.R
import com.pellavia.www.company.gpga.comm.vm.MainViewModel
import com.pellavia.www.company.gpga.databinding.ActMainBinding
import com.pellavia.www.company.gpga.entity.UpdateAppEntity

/** The main screen: the server's tabs as bottom tabs over their pages, and the update offer. */
class MainActivity : BaseActivity<ActMainBinding>() {
    private val mModel by lazy { ViewModelProvider(this).get(MainViewModel::class.java) }
    private val adapter by lazy { MainFragmentStateAdapter(this) }

    override fun initView() {
        // Pages change only through the tab bar; swiping is turned off.
        binding.viewPager.isUserInputEnabled = false
        binding.viewPager.adapter = adapter
        // autoRefresh true rebuilds the tabs whenever the adapter's data changes, which is how
        // setList in initData reaches the tab bar; smoothScroll false jumps straight to the chosen
        // page.
        TabLayoutMediator(binding.tabLayout, binding.viewPager, true, false) { tab, i -> tab.text = adapter.data[i].name }.attach()
    }

    override fun initData() {
        mModel.homeTabLiveData.observeInActivity(this) { adapter.setList(it) }
        mModel.homeTabLiveData.state.observeInActivity(this) { it.apiState(errTask = { msg, _ -> msg.toast() }) }
        // Example: a server versionCode of 12 against an installed 11 shows the dialog; 11 or
        // below shows nothing.
        mModel.getUpdateAppLiveData.observeInActivity(this) { if (it.versionCode > AppUtils.getAppVersionCode()) showUpdate(it) }
        observeCounts()
        mModel.getHomeTabs()
        mModel.getUpdateApp()
    }

    /** Counts what other screens post: ON_PAGE_FINISHED and VIDEO_PLAY_END a NewsEntity (contentid, catid as channel), AUTH_KEY a String auth code. */
    private fun observeCounts() {
        LiveEventBus.get(Constants.ON_PAGE_FINISHED, NewsEntity::class.java).observe(this) { mModel.addNewsHit(it.contentid, it.catid) }
        LiveEventBus.get(Constants.VIDEO_PLAY_END, NewsEntity::class.java).observe(this) { mModel.addEndBroadcasting(it.contentid, it.catid) }
        LiveEventBus.get(Constants.AUTH_KEY, String::class.java).observe(this) {
            // Stored before uploadAuthCode runs, because that call is given no argument.
            UserManager.authCode = it
            mModel.uploadAuthCode()
        }
    }

    private fun showUpdate(update: UpdateAppEntity) = MaterialDialog(this).show {
        title(text = getString(R.string.app_update_title, update.versionName))
        message(text = update.content)
        // Hands the update URL to whichever app handles ACTION_VIEW.
        positiveButton(R.string.app_update) { startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(update.url))) }
        negativeButton(R.string.app_update_later)
    }
}

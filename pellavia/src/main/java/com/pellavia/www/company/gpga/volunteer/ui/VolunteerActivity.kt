/*
 * Builds the volunteer home. A two-entry menu switches between the paged project list and the team
 * list, and three LiveData streams of the view model fill the header, the projects and the team.
 * initData registers every observer before it asks for the first data. The page count is shared:
 * the load-more listener raises it before each request, and the error handler lowers it again.
 */
package com.pellavia.www.company.gpga.volunteer.ui

import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.pellavia.comm.*
import com.pellavia.comm.base.BaseActivity
import com.pellavia.comm.utils.UserManager
import com.pellavia.www.company.gpga.volunteer.R
import com.pellavia.www.company.gpga.volunteer.databinding.ActVolunteerBinding
import com.pellavia.www.company.gpga.volunteer.entity.VolunteerMenuEntity
import com.therouter.TheRouter

/** Route /volunteer/index: the user's volunteer record, the menu, and the projects or the user's team. */
class VolunteerActivity : BaseActivity<ActVolunteerBinding>() {
    private val mViewModel by lazy { ViewModelProvider(this).get(VolunteerViewModel::class.java) }
    private val mProjectAdapter = VolunteerProjectAdapter()
    private val mUserAdapter = VolunteerUserAdapter()
    /**
     * This is null when thirdUid is absent or is not an integer. In that case neither the record
     * nor the team is requested.
     */
    private val uid get() = UserManager.loginInfo.thirdUid?.toIntOrNull()
    private var page = 1

    override fun initView() {
        setToolBartTitle(R.string.volunteer_title)
        binding.menuRv.layoutManager = GridLayoutManager(this, 2)
        binding.menuRv.adapter = VolunteerMenuAdapter().apply {
            setList(listOf(VolunteerMenuEntity(android.R.drawable.ic_menu_agenda, getString(R.string.volunteer_projects)),
                VolunteerMenuEntity(android.R.drawable.ic_menu_myplaces, getString(R.string.volunteer_team))))
            // Entry 0 shows the projects, entry 1 the volunteers of the user's team.
            setOnItemClickListener { _, _, position ->
                binding.recyclerView.visibility = if (position == 0) View.VISIBLE else View.GONE
                binding.userRv.visibility = if (position == 1) View.VISIBLE else View.GONE
                // The team request needs uid; without it a login prompt is shown instead. Every
                // tap on entry 1 sends the request again.
                if (position == 1) uid?.let { mViewModel.getVolunteerUserList(it) } ?: R.string.volunteer_login.toast()
            }
        }
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = mProjectAdapter
        // The page number is raised before the request, so after page 1 the next load asks for
        // page 2. A failure steps it back in the state observer below.
        mProjectAdapter.loadMoreModule.setOnLoadMoreListener { mViewModel.getVolunteerProject(++page) }
        mProjectAdapter.setOnItemClickListener { _, _, position ->
            TheRouter.build("/volunteer/project").withInt("ID", mProjectAdapter.getItem(position).id ?: 0).navigation(this)
        }
        binding.userRv.layoutManager = LinearLayoutManager(this)
        binding.userRv.adapter = mUserAdapter
    }

    override fun initData() {
        mViewModel.getVolunteerUserInfoLiveData.observeInActivity(this) {
            binding.headIv.loadURI(it.pic.orEmpty())
            binding.nameTv.text = it.usernames
            binding.infoTv.text = getString(R.string.volunteer_info, it.team.orEmpty(), it.service_time.orEmpty())
        }
        mViewModel.getVolunteerProjectLiveData.observeInActivity(this) {
            mProjectAdapter.setPageData(page, it)
            mProjectAdapter.finishMore(it)
        }
        mViewModel.getVolunteerUserListLiveData.observeInActivity(this) { mUserAdapter.setList(it) }
        mViewModel.getVolunteerProjectLiveData.state.observeInActivity(this) {
            it.apiState(errTask = { msg, _ ->
                msg.toast()
                if (page > 1) page--
                mProjectAdapter.loadMoreModule.loadMoreFail()
            })
        }
        uid?.let { mViewModel.getVolunteerInfo(it) }
        mViewModel.getVolunteerProject(page)
    }
}

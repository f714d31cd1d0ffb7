/*
 * Shows one project's details and lets the user punch in or out of it; the project id comes from
 * the "ID" extra. The punch LiveData reports either the start time alone or the time served
 * between both punches. punch shows a loading dialog, and the punch state observer dismisses it
 * when the call completes.
 */
package com.pellavia.www.company.gpga.volunteer.ui

import androidx.lifecycle.ViewModelProvider
import com.pellavia.comm.*
import com.pellavia.comm.base.BaseActivity
import com.pellavia.comm.utils.UserManager
import com.pellavia.www.company.gpga.volunteer.R
import com.pellavia.www.company.gpga.volunteer.databinding.ActVolunteerProjectBinding

/** Route /volunteer/project: project "ID"'s details; the logged-in volunteer punches in and out of it here. */
class VolunteerProjectActivity : BaseActivity<ActVolunteerProjectBinding>() {
    private val mViewModel by lazy { ViewModelProvider(this).get(VolunteerViewModel::class.java) }
    /**
     * Read lazily from the intent. An absent extra gives 0.
     */
    private val pid by lazy { intent.getIntExtra("ID", 0) }

    override fun initView() {
        setToolBartTitle(R.string.volunteer_projects)
        binding.punchInTv.setOnClickListener { punch("1") }
        binding.punchOutTv.setOnClickListener { punch("2") }
    }

    override fun initData() {
        mViewModel.getVolunteerProjectDetailsLiveData.observeInActivity(this) {
            binding.nameTv.text = it.project_name
            binding.timeTv.text = getString(R.string.volunteer_time, it.project_starttime.orEmpty(), it.project_stime.orEmpty())
            binding.introductionTv.text = it.project_introduction
        }
        mViewModel.getVolunteerProjectDetailsLiveData.state.observeInActivity(this) { it.apiState(errTask = { msg, _ -> msg.toast() }) }
        // Punching out shows the time served between the two punches.
        mViewModel.punchLiveData.observeInActivity(this) {
            binding.punchTv.text = if (it.endtime.isNullOrEmpty()) getString(R.string.volunteer_punched_in, it.starttime)
            else getString(R.string.volunteer_punched_out, VolunteerViewModel.getDistanceTime(it.starttime.orEmpty(), it.endtime!!))
        }
        mViewModel.punchLiveData.state.observeInActivity(this) {
            // completeTask hides the loading dialog that punch opened.
            it.apiState(completeTask = { dismissLoading() }, errTask = { msg, _ -> msg.toast() })
        }
        mViewModel.getVolunteerProjectDetails(pid)
        UserManager.locate(this, mViewModel.locationLiveData)  // where a punch is made
    }

    /** [bj] "1" punches in, "2" punches out. */
    private fun punch(bj: String) {
        // A logged-out user gets a toast and nothing else: no loading dialog and no request.
        if (!UserManager.isLogin()) return R.string.volunteer_login.toast()
        showLoading()
        mViewModel.volunteerPunch(pid.toString(), bj)
    }
}

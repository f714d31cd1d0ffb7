/*
 * Collects a news tip. On tap, the title, detail, picked media and the sender's name, phone and
 * address go to PublishNewsViewModel.publishNews. The media list and its kind are held here
 * between picks. Success toasts and closes the screen.
 */
package com.pellavia.www.company.gpga.mine.ui

import android.net.Uri
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import com.pellavia.comm.Constants
import com.pellavia.comm.apiState
import com.pellavia.comm.base.BaseActivity
import com.pellavia.comm.debounceClick
import com.pellavia.comm.dismissLoading
import com.pellavia.comm.showLoading
import com.pellavia.comm.toast
import com.pellavia.www.company.gpga.mine.R
import com.pellavia.www.company.gpga.mine.databinding.ActPublishNewsBinding

/** Route /mine/publish: sends a news tip with pictures or a video, and the sender's contacts. */
class PublishNewsActivity : BaseActivity<ActPublishNewsBinding>() {
    private val mModel by lazy { ViewModelProvider(this).get(PublishNewsViewModel::class.java) }
    /**
     * Each pick replaces the list as a whole; nothing is appended.
     */
    private var uris = listOf<Uri>()
    private var isImage = true

    /**
     * Registered as a field so it exists before the activity starts, as the result API requires. A
     * canceled pick returns an empty list, which clears uris and shows a count of 0.
     */
    private val picker = registerForActivityResult(ActivityResultContracts.GetMultipleContents()) {
        uris = it
        binding.pickedTv.text = getString(R.string.mine_picked, it.size)
    }

    override fun initView() {
        setToolBartTitle(R.string.mine_publish)
        // isImage is set before the picker opens, so a canceled video pick still leaves isImage
        // false with no media.
        binding.pickImageTv.debounceClick { isImage = true; picker.launch("image/*") }
        binding.pickVideoTv.debounceClick { isImage = false; picker.launch("video/*") }
        binding.publishTv.debounceClick {
            with(binding) {
                mModel.publishNews(
                    titleEdt.text.toString(), detailEdt.text.toString(), uris, isImage,
                    nameEdt.text.toString(), phoneEdt.text.toString(), addressEdt.text.toString()
                )
            }
        }
    }

    override fun initData() {
        mModel.publishNewsLiveData.state.observeInActivity(this) {
            if (it.state == Constants.BEFORE) showLoading()
            it.apiState({ dismissLoading() }, ErrorToastAction, {
                R.string.mine_done.toast()
                finish()
            })
        }
    }
}

/*
 * Shows one newspaper article: the title as plain text and the body rendered from HTML. The
 * observers are set before getPaperDetails runs, so the answer reaches them, and errors become
 * toasts.
 */
package com.pellavia.www.company.gpga.media.ui

import androidx.core.text.HtmlCompat
import androidx.lifecycle.ViewModelProvider
import com.pellavia.comm.apiState
import com.pellavia.comm.base.BaseActivity
import com.pellavia.comm.toast
import com.pellavia.www.company.gpga.media.R
import com.pellavia.www.company.gpga.media.databinding.ActPaperDetailsBinding

/** Route /media/paperDetails: article [contentId] of newspaper issue [paperId]. */
class PaperDetailsActivity : BaseActivity<ActPaperDetailsBinding>() {
    @JvmField var contentId = 0

    @JvmField var paperId = 0

    private val mViewModel by lazy { ViewModelProvider(this).get(MediaViewModel::class.java) }

    override fun initData() {
        setToolBartTitle(R.string.media_paper_title)
        mViewModel.paperDetailsLiveData.observeInActivity(this) {
            binding.titleTv.text = it.news_title
            // Legacy mode puts blank lines between block elements; null content renders as empty
            // text.
            binding.contentTv.text = HtmlCompat.fromHtml(it.content.orEmpty(), HtmlCompat.FROM_HTML_MODE_LEGACY)
        }
        mViewModel.paperDetailsLiveData.state.observeInActivity(this) { it.apiState(errTask = { msg, _ -> msg.toast() }) }
        // Both ids default to 0 and are sent as they are.
        mViewModel.getPaperDetails(contentId, paperId)
    }
}

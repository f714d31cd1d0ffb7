/*
 * Shows one item's details and its comments. load() puts the state view into loading, asks
 * NewsViewModel for the details and reloads the comment pager from page 1. Arriving details are
 * kept in details and drawn by show(); later actions read that copy for the category and the
 * collect flag. Collect, like and report go through worker calls, and LiveEventBus events for
 * collections and likes keep their labels current. Sending posts the trimmed text; on success the
 * box is cleared and comments reload, and on failure the text the model kept for this item is put
 * back.
 */
package com.pellavia.www.company.gpga.news.ui.view

import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.list.listItems
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jeremyliao.liveeventbus.LiveEventBus
import com.pellavia.comm.*
import com.pellavia.comm.base.BaseActivity
import com.pellavia.comm.entity.*
import com.pellavia.comm.utils.*
import com.pellavia.comm.works.*
import com.pellavia.www.company.gpga.news.R
import com.pellavia.www.company.gpga.news.databinding.ActNewsDetailsBinding
import com.pellavia.www.company.gpga.news.entity.*
import com.pellavia.www.company.gpga.news.ui.vm.NewsViewModel

/** Route /news/details: a news or video ("BOOLEAN") item ("ID"), to comment (replying to "DATA"), collect, like, report. */
class NewsDetailsActivity : BaseActivity<ActNewsDetailsBinding>(), VideoLifecycleObserver {
    @JvmField
    var contentId = 0
    @JvmField
    var isVideo = false
    @JvmField
    var isNeedAutoPlay = false
    @JvmField
    var commentId = 0

    private val mModel by lazy { ViewModelProvider(this)[NewsViewModel::class.java] }
    private var details: NewsDetailsEntity? = null
    /**
     * 2 for a video item and 1 otherwise; this value is passed as the type to the collect and like
     * workers.
     */
    private val type get() = if (isVideo) 2 else 1
    private lateinit var comments: ListPager<CommentEntity>

    override fun initView() {
        lifecycle.addObserver(this)
        // The skeleton argument is null, so the comment list shows no skeleton placeholder.
        comments = ListPager(this, binding.refreshLayout, CommentAdapter(), mModel.getCommentListLiveData, null) { mModel.getComment(it, contentId) }
        binding.sendTv.setOnClickListener {
            val text = binding.commentEt.text.toString().trim()
            // Blank input is ignored, and before details arrive the category is sent as 0.
            // commentId is the comment being replied to, and it stays 0 when none is given.
            if (text.isNotEmpty()) mModel.sendComment(contentId, details?.catid ?: 0, commentId, text)
        }
        binding.collectTv.setOnClickListener { details?.let { CollectWorker.startCollect(this, it.iscollect == 1, "$contentId", type) } }
        binding.diggTv.setOnClickListener { DiggWorker.startPostDigg(this, "$contentId", type) }
        binding.reportTv.setOnClickListener {
            MaterialDialog(this).show { listItems(R.array.screen_report_reasons) { _, _, text -> ReportWorker.startPostReport(this@NewsDetailsActivity, "$text", "$contentId", 2) } }
        }
        binding.stateView.getView(1)?.setOnClickListener { load() }
    }

    override fun initData() {
        mModel.getNewsDetailsLiveData.observeInActivity(this) { show(it) }
        mModel.getNewsDetailsLiveData.state.observeInActivity(this) { it.apiState(errTask = { _, _ -> binding.stateView.setViewState(1) }) }
        mModel.sendCommentLiveData.state.observeInActivity(this) {
            it.apiState(errTask = { msg, _ ->
                msg.toast()
                mModel.failedComments[contentId]?.let { text -> binding.commentEt.setText(text) }
            }, succTask = {
                binding.commentEt.setText("")
                R.string.screen_comment_sent.toast()
                comments.loadData(true)
            })
        }
        LiveEventBus.get(Constants.COLLECTION, CollectionEvent::class.java).observe(this) {
            // Events for other items are ignored. The id is compared as a string because the event
            // carries it as one.
            if (it.id == "$contentId") details?.let { d -> d.iscollect = if (it.isCollect) 1 else 0; showCollect(d) }
        }
        LiveEventBus.get(DiggWorker.DIGG, DiggEntity::class.java).observe(this) { showDigg(it) }
        load()
    }

    private fun load() {
        binding.stateView.setViewState(3)
        mModel.getNewsDetails(isVideo, contentId)
        comments.loadData(true)
    }

    private fun show(entity: NewsDetailsEntity) {
        details = entity
        binding.stateView.setViewState(0)
        binding.titleTv.text = entity.title
        binding.infoTv.text = "${entity.source.orEmpty()}  ${entity.time.orEmpty()}"
        binding.videoView.isVisible = isVideo
        val play = { VideoProxy.play(binding.videoView, entity.videoUrl.orEmpty()) }
        // Only a video opened with autoplay starts at once; otherwise a tap on the video view
        // starts it.
        if (isVideo && isNeedAutoPlay) play() else binding.videoView.setOnClickListener { play() }
        // The content is loaded as HTML with no base URL.
        binding.webView.loadDataWithBaseURL(null, entity.content.orEmpty(), "text/html", "utf-8", null)
        showCollect(entity)
        entity.diggEntity?.let { showDigg(it) }
        // Every time details are shown, an event carrying this item's id and category is posted on
        // ON_PAGE_FINISHED.
        LiveEventBus.get(Constants.ON_PAGE_FINISHED, NewsEntity::class.java).post(NewsEntity(contentid = contentId, catid = entity.catid))
    }

    private fun showCollect(entity: NewsDetailsEntity) =
        binding.collectTv.setText(if (entity.iscollect == 1) R.string.screen_collected else R.string.screen_collect)

    private fun showDigg(digg: DiggEntity) {
        binding.diggTv.text = getString(R.string.screen_digg_num, digg.diggNum)
    }

    override fun onBackPressed() {
        // Back leaves the activity only when VideoProxy.backFromWindowFull returns false.
        if (!VideoProxy.backFromWindowFull()) super.onBackPressed()
    }
}

/** An item's comments. */
class CommentAdapter : BaseQuickAdapter<CommentEntity, BaseViewHolder>(android.R.layout.simple_list_item_2), LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: CommentEntity) {
        // The first line holds the nickname and time separated by two spaces, each empty when
        // null.
        holder.setText(android.R.id.text1, "${item.nickname.orEmpty()}  ${item.time.orEmpty()}").setText(android.R.id.text2, item.content)
    }
}

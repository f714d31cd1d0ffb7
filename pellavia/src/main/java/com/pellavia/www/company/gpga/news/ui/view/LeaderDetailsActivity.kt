/*
 * Screens for leaders and accounts. Tapping a leader routes to the leader page, which shows one
 * paged list of that leader's items under a header filled from LeaderViewModel; the header opens a
 * profile screen. The account page builds its header from the entity passed in and shows two tabs:
 * its items and a QR code drawn from its url. Pages go to showPages as templates carrying "ID" or
 * "DATA" arguments, so those bundles, and not fields set here, are what reach the pages actually
 * shown.
 */
package com.pellavia.www.company.gpga.news.ui.view

import androidx.core.view.isVisible
import androidx.core.os.bundleOf
import android.graphics.*
import androidx.lifecycle.ViewModelProvider
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import com.pellavia.comm.base.*
import com.pellavia.comm.entity.NewsEntity
import com.pellavia.comm.loadURI
import com.pellavia.www.company.gpga.news.R
import com.pellavia.www.company.gpga.news.databinding.ActNewsListBinding
import com.pellavia.www.company.gpga.news.databinding.ActNewsTabsBinding
import com.pellavia.www.company.gpga.news.databinding.FragHeaderQrCodeBinding
import com.pellavia.www.company.gpga.news.entity.HeaderEntity
import com.pellavia.www.company.gpga.news.ui.adapter.NewsListAdapter
import com.pellavia.www.company.gpga.news.ui.vm.*
import com.therouter.TheRouter

/** Leaders; a tap opens the leader's page. */
class LeaderAdapter : BaseQuickAdapter<LeaderEntity, BaseViewHolder>(android.R.layout.simple_list_item_2), LoadMoreModule {
    init {
        // A null id is routed as 0.
        setOnItemClickListener { _, _, position -> TheRouter.build("/news/leaderDetails").withInt("ID", getItem(position).id ?: 0).navigation() }
    }

    override fun convert(holder: BaseViewHolder, item: LeaderEntity) {
        holder.setText(android.R.id.text1, item.name).setText(android.R.id.text2, item.job)
    }
}

/** Route /news/leaderDetails: a leader ("ID") and the leader's items. */
class LeaderDetailsActivity : BaseActivity<ActNewsTabsBinding>() {
    @JvmField
    var leaderId = 0
    private val mModel by lazy { ViewModelProvider(this)[LeaderViewModel::class.java] }

    override fun initView() {
        // With one page and an empty title list, showPages hides the tab bar, because it shows
        // tabs only for more than one page.
        showPages(binding, emptyList(), listOf(LeaderNewsListFragment().also { it.arguments = bundleOf("ID" to leaderId) }))
        binding.headLayout.setOnClickListener { TheRouter.build("/news/leaderInfo").withInt("ID", leaderId).navigation() }
    }

    override fun initData() {
        mModel.getLeaderInfoLiveData.observeInActivity(this) {
            setToolBartTitle(it.name.orEmpty())
            // The header is made visible only once the leader's info arrives.
            binding.headLayout.isVisible = true
            binding.avatarIv.loadURI(it.avatar.orEmpty())
            binding.nameTv.text = it.name
            binding.summaryTv.text = it.job
        }
        mModel.getLeaderInfo(leaderId)
    }
}

/** Route /news/leaderInfo: a leader's ("ID") profile. */
class LeaderInfoActivity : BaseActivity<ActNewsListBinding>() {
    @JvmField
    var leaderId = 0
    private val mModel by lazy { ViewModelProvider(this)[LeaderViewModel::class.java] }

    override fun initData() {
        setToolBartTitle(R.string.screen_profile)
        mModel.getLeaderInfoLiveData.observeInActivity(this) {
            binding.headTv.isVisible = true
            // Null fields are dropped before joining, so a leader with a name and a resume but no
            // job gets those two separated by one blank line.
            binding.headTv.text = listOfNotNull(it.name, it.job, it.resume).joinToString("\n\n")
        }
        mModel.getLeaderInfo(leaderId)
    }
}

/** A leader's ("ID") items. */
class LeaderNewsListFragment : ListPagerFragment<NewsEntity>() {
    @JvmField
    var leaderId = 0
    private val mModel by lazy { ViewModelProvider(this)[LeaderViewModel::class.java] }

    /**
     * ListPager calls the lambda with its page number, so each fetch asks for that page of this
     * leader's items; the first load comes from lazyData with page 1.
     */
    override fun createPager() = ListPager(viewLifecycleOwner, binding, NewsListAdapter(lifecycle), mModel.getNewsListLiveData) { mModel.getLeaderNews(it, leaderId) }
}

/** Route /news/headerDetails: an account ("DATA"), its items and its QR code. */
class HeaderDetailsActivity : BaseActivity<ActNewsTabsBinding>() {
    @JvmField
    var info: HeaderEntity? = null

    override fun initView() {
        // When no entity was passed, a default-constructed HeaderEntity is used.
        val info = info ?: HeaderEntity()
        setToolBartTitle(info.name.orEmpty())
        binding.headLayout.isVisible = true
        binding.avatarIv.loadURI(info.avatar.orEmpty())
        binding.nameTv.text = info.name
        binding.summaryTv.text = info.summary
        showPages(
            binding, listOf(resources.getStringArray(R.array.screen_tabs)[0], getString(R.string.screen_qr_code)),
            listOf(HeaderNewsListFragment().also { it.arguments = bundleOf("ID" to (info.id ?: 0)) }, HeaderQrCodeFragment().also { it.arguments = bundleOf("DATA" to info) })
        )
    }
}

/** An account's ("ID") items. */
class HeaderNewsListFragment : ListPagerFragment<NewsEntity>() {
    @JvmField
    var headerId = 0
    private val mModel by lazy { ViewModelProvider(this)[LeaderViewModel::class.java] }

    override fun createPager() = ListPager(viewLifecycleOwner, binding, NewsListAdapter(lifecycle), mModel.getNewsListLiveData) { mModel.getHeaderNews(it, headerId) }
}

/** The QR code of an account's ("DATA") page address. */
class HeaderQrCodeFragment : BaseFragment<FragHeaderQrCodeBinding>() {
    @JvmField
    var info: HeaderEntity? = null

    override fun initView() {
        // With a null or empty url the method returns before drawing, leaving the image and text
        // views as they were.
        val url = info?.url.orEmpty().ifEmpty { return }
        // The encoder returns a 400 by 400 bit matrix; below, each true entry is painted black and
        // each false one white, one pixel per entry.
        val matrix = QRCodeWriter().encode(url, BarcodeFormat.QR_CODE, 400, 400)
        // RGB_565 has no alpha channel, which a black-and-white image does not need.
        val bitmap = Bitmap.createBitmap(matrix.width, matrix.height, Bitmap.Config.RGB_565)
        for (x in 0 until matrix.width) for (y in 0 until matrix.height) bitmap.setPixel(x, y, if (matrix[x, y]) Color.BLACK else Color.WHITE)
        binding.qrIv.setImageBitmap(bitmap)
        binding.urlTv.text = url
    }
}

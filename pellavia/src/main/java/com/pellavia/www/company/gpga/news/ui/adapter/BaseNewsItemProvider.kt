package com.pellavia.www.company.gpga.news.ui.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.facebook.drawee.view.SimpleDraweeView
import com.pellavia.comm.entity.NewsEntity
import com.pellavia.comm.loadURI
import com.pellavia.comm.skin.SkinHelper
import com.pellavia.www.company.gpga.news.R

/** What a news item provider declares beside BRVAH's item view type: the layout of its row's content. */
interface ChildIdProvider {
    @get:LayoutRes
    val childId: Int
}

/** What a list shows its items for: a collection list lets each be un-collected. */
enum class ListType { NORMAL, RECORD, COLLECTION }

/**
 * A row of NewsListAdapter: item_news holds the provider's child layout, whose common views
 * (title_tv, source_tv, time_tv, image_iv, tag_rv) are bound here; a tap opens the item.
 */
abstract class BaseNewsItemProvider : BaseItemProvider<NewsEntity>(), ChildIdProvider {
    var listType = ListType.NORMAL
    var isTransparentItem = false
    private var onCancelCollect: ((Int, NewsEntity) -> Unit)? = null

    override val layoutId: Int
        get() = R.layout.item_news

    fun setOnCancelCollectListener(listener: ((Int, NewsEntity) -> Unit)?) {
        onCancelCollect = listener
    }

    fun getNewsListAdapter() = getAdapter() as NewsListAdapter

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder =
        super.onCreateViewHolder(parent, viewType).apply {
            LayoutInflater.from(parent.context).inflate(childId, getView(R.id.child_layout), true)
            // the row's own common views, looked up while its nested lists are still empty
            itemView.setTag(R.id.child_layout, COMMON_IDS.filter { getViewOrNull<View>(it) != null })
        }

    override fun convert(helper: BaseViewHolder, item: NewsEntity) {
        val own = helper.itemView.getTag(R.id.child_layout) as List<*>
        fun <V : View> view(id: Int): V? = if (id in own) helper.getView(id) else null
        view<TextView>(R.id.title_tv)?.text = item.title.orEmpty()
        view<TextView>(R.id.source_tv)?.text = item.source.orEmpty()
        view<TextView>(R.id.time_tv)?.text = item.time.orEmpty()
        view<SimpleDraweeView>(R.id.image_iv)?.loadURI(item.thumb.orEmpty())
        view<RecyclerView>(R.id.tag_rv)?.run {
            val tags = adapter as? TagAdapter ?: TagAdapter().also {
                layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
                adapter = it
            }
            tags.setList(item.tags)
        }
        helper.itemView.setBackgroundColor(if (isTransparentItem) Color.TRANSPARENT else SkinHelper.getColor(R.color.bg_color))
        helper.getView<View>(R.id.cancel_tv).run {
            visibility = if (listType == ListType.COLLECTION) View.VISIBLE else View.GONE
            setOnClickListener { onCancelCollect?.invoke(getAdapter()!!.getItemPosition(item), item) }
        }
    }

    override fun onClick(helper: BaseViewHolder, view: View, data: NewsEntity, position: Int) =
        ThrottledClickListener(view, 800, data).onClick(view)

    private companion object {
        val COMMON_IDS = listOf(R.id.title_tv, R.id.source_tv, R.id.time_tv, R.id.image_iv, R.id.tag_rv)
    }
}

/*
 * Item providers for the news list's multi-type adapter. Each one declares a view type number and
 * the layout it inflates as childId. Subclasses reuse a parent's layout and binding under another
 * type number. Providers with a nested list set up the inner RecyclerView's layout manager and
 * adapter once per holder in onViewHolderCreated, through rowOrGrid. Each convert then calls
 * super.convert, casts the nested adapter back to the class it installed and hands it the item's
 * list, so the installed adapter and the cast must stay paired. Video providers hold the page's
 * Lifecycle so that autoplay can check whether the page is resumed.
 */
package com.pellavia.www.company.gpga.news.ui.adapter

import android.view.View
import android.widget.TextView
import android.widget.VideoView
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.facebook.drawee.view.SimpleDraweeView
import com.pellavia.comm.entity.NewsEntity
import com.pellavia.comm.entity.NewsMediaEntity
import com.pellavia.comm.loadURI
import com.pellavia.comm.start
import com.pellavia.comm.utils.NewsMediaNavigator
import com.pellavia.comm.utils.VideoProxy
import com.pellavia.www.company.gpga.news.R

// NewsListAdapter's item providers, by the fields they show.

/** A row that scrolls ([span] 0) or a grid that doesn't, and so passes its taps on to the row. */
private fun RecyclerView.rowOrGrid(span: Int, nested: RecyclerView.Adapter<*>) {
    // With span 0 the children lie in one horizontal row that scrolls. Any other span builds a
    // grid with that many columns; for example, span 3 with 9 pictures gives 3 rows of 3.
    layoutManager = if (span == 0) LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
    else object : GridLayoutManager(context, span) {
        override fun canScrollVertically() = false
    }
    adapter = nested
}

/**
 * Every layout used by a provider that calls this must hold a RecyclerView with the id
 * recycler_view, since getView looks it up by that id.
 */
private fun BaseViewHolder.nested() = getView<RecyclerView>(R.id.recycler_view)

/** Title, source and time. */
open class NewsTextItemProvider(override val itemViewType: Int = 0) : BaseNewsItemProvider() {
    override val childId = R.layout.item_news_text
}

/**
 * Shares the text layout and binding, and differs only by view type 36.
 */
class NewsLinkItemProvider : NewsTextItemProvider(36)

class MultilineNewsItemProvider : NewsTextItemProvider(37) {
    override fun onViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        // Set once per holder: lifting the line cap lets type 37 titles wrap in full instead of
        // stopping at whatever limit the layout sets.
        viewHolder.getView<TextView>(R.id.title_tv).maxLines = Int.MAX_VALUE
    }
}

/** One picture beside the title. */
open class NewsOneImageItemProvider(override val itemViewType: Int = 3) : BaseNewsItemProvider() {
    override val childId = R.layout.item_news_one_image
}

class NewsImageTextItemProvider : NewsOneImageItemProvider(9)
class NewsSmallVideoItemProvider : NewsOneImageItemProvider(14)
class NewsMediaTopItemProvider : NewsOneImageItemProvider(26)

/** A picture the list's width under the title; the item's tags tell ads, topics, galleries... apart. */
open class NewsLargeImageItemProvider(override val itemViewType: Int = 10) : BaseNewsItemProvider() {
    override val childId = R.layout.item_news_large_image
}

class NewsAdItemProvider : NewsLargeImageItemProvider(4)
class NewsTopicItemProvider : NewsLargeImageItemProvider(5)
class NewsGalleryItemProvider : NewsLargeImageItemProvider(6)
class NewsBigVideo1ItemProvider : NewsLargeImageItemProvider(8)
class NewsBigVideo2ItemProvider : NewsLargeImageItemProvider(15)
class NewsSpecialItemProvider : NewsLargeImageItemProvider(18)

/** At most [max] of the item's pictures, [span] a row. */
open class NewsImagesItemProvider(override val itemViewType: Int, private val span: Int, private val max: Int) : BaseNewsItemProvider() {
    override val childId = R.layout.item_news_images

    /**
     * The inner adapter is made once per holder and then kept. Each cell's root view must be a
     * SimpleDraweeView, because convert casts itemView to it.
     */
    override fun onViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) =
        viewHolder.nested().rowOrGrid(span, object : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_news_image) {
            override fun convert(holder: BaseViewHolder, item: String) = (holder.itemView as SimpleDraweeView).loadURI(item)
        })

    @Suppress("UNCHECKED_CAST")
    override fun convert(helper: BaseViewHolder, item: NewsEntity) {
        super.convert(helper, item)
        (helper.nested().adapter as BaseQuickAdapter<String, *>).setList(item.images.orEmpty().take(max))
    }
}

/**
 * Two pictures in two columns, three in three, and up to nine in a three-column grid.
 */
class NewsTwoImageItemProvider : NewsImagesItemProvider(16, 2, 2)
class NewsThreeImageListItemProvider : NewsImagesItemProvider(29, 3, 3)
@Suppress("UNUSED_PARAMETER")
class NewsMultiImageItemProvider(columnId: Int? = null) : NewsImagesItemProvider(19, 3, 9)

/** The items it groups (topicList) as cards; more opens the item itself. */
open class NewsCardsItemProvider(override val itemViewType: Int, private val span: Int = 0) : BaseNewsItemProvider() {
    override val childId = R.layout.item_news_video_list

    /**
     * The default span 0 lays the cards out in a horizontal row; NewsTwoImageListItemProvider
     * passes 2 for a two-column grid.
     */
    override fun onViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) = viewHolder.nested().rowOrGrid(span, NewsVideoListAdapter())

    override fun convert(helper: BaseViewHolder, item: NewsEntity) {
        super.convert(helper, item)
        // A new listener is set on each bind, so the more tap carries the item that is bound now
        // rather than one left over from a recycled holder.
        helper.getView<View>(R.id.more_ly).setOnClickListener(ThrottledClickListener(helper.itemView, 800, item))
        (helper.nested().adapter as NewsVideoListAdapter).setList(item.topicList)
    }
}

class NewsBannerItemProvider : NewsCardsItemProvider(7)
class NewsVideoBannerItemProvider : NewsCardsItemProvider(28)
class NewsTwoImageListItemProvider : NewsCardsItemProvider(17, 2)
@Suppress("UNUSED_PARAMETER")
class NewsRecommendItemProvider(lifecycle: Lifecycle) : NewsCardsItemProvider(31)

/** The grouped items' titles, numbered; more lists the column. */
class NewsRankItemProvider(private val columnId: Int? = null) : BaseNewsItemProvider() {
    override val itemViewType = 35
    override val childId = R.layout.item_news_video_list

    /**
     * Span 1 makes a one-column grid, so the ranked titles stack vertically inside the row without
     * scrolling on their own.
     */
    override fun onViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) = viewHolder.nested().rowOrGrid(1,
        object : BaseQuickAdapter<NewsEntity, BaseViewHolder>(android.R.layout.simple_list_item_1) {
            override fun convert(holder: BaseViewHolder, item: NewsEntity) {
                // The number comes from the cell's position: the first title reads "1  title" and
                // the tenth "10  title".
                holder.setText(android.R.id.text1, "${holder.bindingAdapterPosition + 1}  ${item.title.orEmpty()}")
            }
        }.apply { setOnItemClickListener { _, _, p -> NewsMediaNavigator.start(getItem(p)) } })

    @Suppress("UNCHECKED_CAST")
    override fun convert(helper: BaseViewHolder, item: NewsEntity) {
        super.convert(helper, item)
        helper.getView<View>(R.id.more_ly).setOnClickListener {
            // The more tap builds an entity of the news-list menu type, titled with the group's
            // title, and starts it within this provider's column.
            NewsMediaEntity(type = NewsMediaNavigator.MENU_NEWS_LIST, title = item.title).start(columnId)
        }
        (helper.nested().adapter as BaseQuickAdapter<NewsEntity, *>).setList(item.topicList)
    }
}

/** The item's shortcuts (allmedia) and their titles. */
open class NewsMediaItemProvider(override val itemViewType: Int, private val columnId: Int?, private val span: Int) : BaseNewsItemProvider() {
    override val childId = R.layout.item_news_cls

    /**
     * The nested adapter receives the provider's column id once, when the holder is created.
     */
    override fun onViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) = viewHolder.nested().rowOrGrid(span, NewsCls3ItemAdapter(columnId))

    override fun convert(helper: BaseViewHolder, item: NewsEntity) {
        super.convert(helper, item)
        (helper.nested().adapter as NewsCls3ItemAdapter).setList(item.allmedia)
    }
}

/**
 * Column shortcuts (type 11) use a four-column grid. Tab menus and type 32 use a single horizontal
 * row, and tab menus have no column id.
 */
class NewsColumnItemProvider(columnId: Int? = null) : NewsMediaItemProvider(11, columnId, 4)
class NewsTabMenusItemProvider : NewsMediaItemProvider(21, null, 0)
class NewsCls3ItemProvider(columnId: Int? = null) : NewsMediaItemProvider(32, columnId, 0)

/** The item's sub-columns as tabs; choosing one posts its channel to the adapter's subColumnLiveData. */
class NewsSubColumnItemProvider : BaseNewsItemProvider() {
    override val itemViewType = 13
    override val childId = R.layout.item_news_cls

    override fun onViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) = viewHolder.nested().rowOrGrid(0,
        NewsSubColumnHorizontalAdapter().apply {
            setOnItemClickListener { _, _, position ->
                data.forEachIndexed { i, column -> column.isSelected = i == position }
                notifyDataSetChanged()
                // postValue hands the channel to the list adapter's LiveData; observers receive it
                // later on the main thread, not during this call.
                getNewsListAdapter().subColumnLiveData.postValue(data[position].channelId)
            }
        })

    override fun convert(helper: BaseViewHolder, item: NewsEntity) {
        super.convert(helper, item)
        // Rebinding reads the chosen channel back so that a recycled row keeps the right tab
        // marked. onEach sets isSelected on the item's own column objects before they are listed.
        val chosen = getNewsListAdapter().subColumnLiveData.value
        (helper.nested().adapter as NewsSubColumnHorizontalAdapter).setList(item.subCategory?.onEach { it.isSelected = it.channelId == chosen })
    }
}

/** A video (or audio, or live stream) that plays in the row; [autoPlay] starts it on show while the page is in front. */
open class NewsVideoItemProvider(private val lifecycle: Lifecycle, override val itemViewType: Int, private val autoPlay: Boolean = false) :
    BaseNewsItemProvider() {
    override val childId = R.layout.item_news_video

    override fun convert(helper: BaseViewHolder, item: NewsEntity) {
        super.convert(helper, item)
        // Each bind shows the play button and cover again, because the holder may come from a row
        // whose video was playing with both of them hidden.
        helper.setGone(R.id.play_tv, false).setGone(R.id.image_iv, false)
        val play = {
            helper.setGone(R.id.play_tv, true).setGone(R.id.image_iv, true)
            VideoProxy.play(helper.getView<VideoView>(R.id.video_view), item.videoUrl.orEmpty())
        }
        helper.getView<View>(R.id.play_tv).setOnClickListener { play() }
        // Autoplay needs a non-empty URL and a page that is at least RESUMED. A type 1 or 30 row
        // bound while the page is paused waits for a tap, like the other types.
        if (autoPlay && !item.videoUrl.isNullOrEmpty() && lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) play()
    }
}

class NewsVideoAutoItemProvider(lifecycle: Lifecycle) : NewsVideoItemProvider(lifecycle, 1, true)
class NewsLiveItemProvider(lifecycle: Lifecycle) : NewsVideoItemProvider(lifecycle, 2)
class NewsPlayerItemProvider(lifecycle: Lifecycle) : NewsVideoItemProvider(lifecycle, 20)
class NewsAudioItemProvider(lifecycle: Lifecycle) : NewsVideoItemProvider(lifecycle, 25)
class NewsLiveVideoItemProvider(lifecycle: Lifecycle) : NewsVideoItemProvider(lifecycle, 34)
@Suppress("UNUSED_PARAMETER")
class NewsVideoColumnItemProvider(lifecycle: Lifecycle, columnId: Int? = null) : NewsVideoItemProvider(lifecycle, 12)
@Suppress("UNUSED_PARAMETER")
class NewsHeaderItemProvider(columnId: Int? = null, lifecycle: Lifecycle) : NewsVideoItemProvider(lifecycle, 30, true)

class NewsDividerItemProvider : BaseNewsItemProvider() {
    /**
     * Declares only a view type and a layout, and overrides no binding.
     */
    override val itemViewType = 23
    override val childId = R.layout.item_news_divider
}

/** Says that a part of the list has nothing to show. */
class NewsEmptyItemProvider : BaseNewsItemProvider() {
    override val itemViewType = 22
    override val childId = R.layout.item_news_empty
}

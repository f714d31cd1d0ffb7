/*
 * Binds a list of NewsEntity rows to many item providers, choosing each row's provider by its show
 * type. The init block registers the providers through the overridden addItemProvider, which
 * passes the list type, cancel-collect callback and transparency flag to news providers and
 * records each view type. getItemType then checks a row's show type against those recorded types.
 * The adapter also observes the given lifecycle, which several providers are given as well.
 */
package com.pellavia.www.company.gpga.news.ui.adapter

import androidx.lifecycle.Lifecycle
import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.pellavia.comm.base.StateLiveData
import com.pellavia.comm.entity.NewsEntity
import com.pellavia.comm.utils.VideoLifecycleObserver

class NewsListAdapter(
    lifecycle: Lifecycle, private var onlyShowType: Int? = null,
    columnId: Int? = null,
    private val listType: ListType = ListType.NORMAL,
    private val isTransparentItem: Boolean = false,
    private val OnCancelCollect: ((Int, NewsEntity) -> Unit)? = null
) :
    BaseProviderMultiAdapter<NewsEntity>(), VideoLifecycleObserver,LoadMoreModule {
    val subColumnLiveData: StateLiveData<Int> = StateLiveData()
    /**
     * View types of the providers registered through addItemProvider; getItemType returns a row's
     * own show type only when it is listed here. It must be declared above the init block, since
     * init calls addItemProvider and Kotlin runs property initializers and init blocks in source
     * order.
     */
    private val showTypes = mutableListOf<Int>()
    var subTabIndex: Int = -1


    init {
        showTypes.clear()
        // The adapter gets the host lifecycle's events, and the providers built with lifecycle
        // below are given the same one.
        lifecycle.addObserver(this)
        addItemProvider(NewsTextItemProvider())
        addItemProvider(NewsVideoAutoItemProvider(lifecycle))
        addItemProvider(NewsLiveItemProvider(lifecycle))
        addItemProvider(NewsOneImageItemProvider())
        addItemProvider(NewsAdItemProvider())
        addItemProvider(NewsTopicItemProvider())
        addItemProvider(NewsGalleryItemProvider())
        addItemProvider(NewsBannerItemProvider())
        addItemProvider(NewsBigVideo1ItemProvider())
        addItemProvider(NewsImageTextItemProvider())
        addItemProvider(NewsLargeImageItemProvider())
        addItemProvider(NewsColumnItemProvider(columnId))
        addItemProvider(NewsVideoColumnItemProvider(lifecycle,columnId))
        addItemProvider(NewsSubColumnItemProvider())
        addItemProvider(NewsSpecialItemProvider())
        addItemProvider(NewsSmallVideoItemProvider())
        addItemProvider(NewsBigVideo2ItemProvider())
        addItemProvider(NewsTwoImageItemProvider())
        addItemProvider(NewsTwoImageListItemProvider())
        addItemProvider(NewsMultiImageItemProvider(columnId))
        addItemProvider(NewsCls6ItemProvider(columnId))
        addItemProvider(NewsPlayerItemProvider(lifecycle))
        addItemProvider(NewsTabMenusItemProvider())
        addItemProvider(NewsEmptyItemProvider())
        addItemProvider(NewsDividerItemProvider())
        addItemProvider(NewsAudioItemProvider(lifecycle))
        addItemProvider(NewsMediaTopItemProvider())
        addItemProvider(NewsVideoListItemProvider())
        addItemProvider(NewsVideoBannerItemProvider())
        addItemProvider(NewsThreeImageListItemProvider())
        addItemProvider(NewsHeaderItemProvider(columnId,lifecycle))
        addItemProvider(NewsRecommendItemProvider(lifecycle))
        addItemProvider(NewsCls2ItemProvider(columnId))
        addItemProvider(NewsCls3ItemProvider(columnId))
        addItemProvider(NewsLiveVideoItemProvider(lifecycle))
        addItemProvider(NewsRankItemProvider(columnId))
        addItemProvider(NewsLinkItemProvider())
        addItemProvider(MultilineNewsItemProvider())
        addItemProvider(NewsCls5ItemProvider(columnId))
        addItemProvider(NewsSubColumnClsItemProvider())

    }

    /**
     * Providers that are not BaseNewsItemProvider get none of these settings and only have their
     * view type recorded. Registering two providers with the same view type adds a duplicate
     * entry, which does not change the contains check.
     */
    override fun addItemProvider(provider: BaseItemProvider<NewsEntity>) {
        if (provider is BaseNewsItemProvider) {
            provider.listType = listType
            provider.setOnCancelCollectListener(OnCancelCollect)
            provider.isTransparentItem = isTransparentItem
        }
        showTypes.add(provider.itemViewType)
        super.addItemProvider(provider)
    }
    

    override fun getItemType(data: List<NewsEntity>, position: Int): Int {
        // When onlyShowType is set, every row gets that type whatever its own show type, and
        // showTypes is not consulted.
        if (onlyShowType != null) {
            // The non-null assertion is needed because Kotlin does not smart cast a mutable
            // property after a null check.
            return onlyShowType!!
        }
        // unknown show types fall back to the default item type
        val showType = data[position].showType ?: 0
        // For example, a row with showType 99 and no provider of that type, or with a null
        // showType, is given type 0.
        return if (showTypes.contains(showType)) {
            showType
        } else {
            0
        }
    }
}

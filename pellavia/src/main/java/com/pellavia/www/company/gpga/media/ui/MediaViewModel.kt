/*
 * One view model for all the media screens, with one live data per call, each filled by launchUI
 * from the response's data field. A screen observes only the live data it needs and calls the
 * matching getter. The !! turns a response with null data into an exception inside launchUI's
 * block.
 */
package com.pellavia.www.company.gpga.media.ui

import com.pellavia.comm.base.StateLiveData
import com.pellavia.comm.entity.MediaEntity
import com.pellavia.www.company.gpga.media.base.BaseMediaViewModel
import com.pellavia.www.company.gpga.media.entity.*

class MediaViewModel : BaseMediaViewModel() {
    val menuLiveData = StateLiveData<List<MediaEntity>>()
    // Shared by MediaListActivity and MediaFmActivity, which both request it through getMediaList.
    val mediaListLiveData = StateLiveData<List<MediaListEntity>>()
    val tvLiveData = StateLiveData<List<MediaTvEntity>>()
    val paperLiveData = StateLiveData<PaperEntity>()
    val paperDetailsLiveData = StateLiveData<PaperDetailsEntity>()

    fun getMediaMenu() = launchUI(response = { mApi.getMediaMenu().data!! }, liveData = menuLiveData)

    fun getMediaList(channelId: Int) = launchUI(response = { mApi.getMediaList(channelId).data!! }, liveData = mediaListLiveData)

    fun getTvList(channelId: Int) = launchUI(response = { mApi.getTvList(channelId).data!! }, liveData = tvLiveData)

    /** The latest issue of channel [channelId]'s paper, or, in a news column (no channel), of column [parentId]'s. */
    fun getPaper(channelId: Int, parentId: Int) = launchUI(response = { mApi.getPaper(channelId, parentId).data!! }, liveData = paperLiveData)

    fun getPaperDetails(contentId: Int, paperId: Int) =
        launchUI(response = { mApi.getPaperDetails(contentId, paperId).data!! }, liveData = paperDetailsLiveData)
}

package com.pellavia.www.company.gpga.news.view

import android.content.Intent
import android.graphics.Bitmap
import android.view.View
import android.widget.VideoView
import androidx.viewpager2.widget.ViewPager2
import com.github.piasy.biv.view.BigImageView
import com.jeremyliao.liveeventbus.LiveEventBus
import com.pellavia.comm.Constants
import com.pellavia.comm.entity.ColumnEntity
import com.pellavia.comm.entity.NewsEntity
import com.pellavia.comm.utils.NewsMediaNavigator
import com.pellavia.idleUntil
import com.pellavia.startRouter
import com.pellavia.startServer
import com.pellavia.www.company.gpga.news.R
import com.pellavia.www.company.gpga.news.ui.view.AtlasActivity
import com.pellavia.www.company.gpga.news.ui.view.LiveActivity
import com.pellavia.www.company.gpga.news.ui.view.VideoListFragment
import com.pellavia.www.company.gpga.news.ui.view.VideoPageFragment
import com.therouter.TheRouter
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class MediaScreensTest {
    @Before
    fun setUp() {
        startRouter()
        startServer()
    }

    @Test
    fun galleryPagesItsPicturesAndATapHidesTheCaptions() {
        // the first picture was fetched before
        val cached = File(RuntimeEnvironment.getApplication().cacheDir, "big_image_${"https://img.example.org/g1.jpg".hashCode()}")
        cached.outputStream().use { Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        val screen = screen(AtlasActivity::class.java, started { NewsMediaNavigator.start(NewsEntity(contentid = 137, modelid = 2)) })
        val pager = screen.findViewById<ViewPager2>(R.id.view_pager)
        idleUntil { pager.adapter!!.itemCount == 3 }
        val picture = { screen.findViewById<BigImageView>(R.id.big_image_view)?.mainView }
        idleUntil { picture() != null }
        picture()!!.performClick()
        assertEquals(View.GONE, screen.findViewById<View>(R.id.info_layout).visibility)
    }

    @Test
    fun liveBroadcastPlaysItsAddress() {
        val screen = screen(LiveActivity::class.java, started { NewsMediaNavigator.start(NewsEntity(contentid = 135, modelid = 6, url = "https://live.example.org/h.m3u8")) })
        assertEquals("https://live.example.org/h.m3u8", shadowOf(screen.findViewById<VideoView>(R.id.video_view)).videoURIString)
    }

    @Test
    fun videoColumnPlaysItsItemsInTurn() {
        var ended: NewsEntity? = null
        LiveEventBus.get(Constants.VIDEO_PLAY_END, NewsEntity::class.java).observeForever { ended = it }
        val list = route<VideoListFragment>(TheRouter.build("/news/video/list").withString("modelid", "2")
            .withParcelable("DATA", ColumnEntity(id = "2-12", channelId = 12, type = 13)))
        val pager = list.requireView().findViewById<ViewPager2>(R.id.view_pager)
        idleUntil { pager.adapter!!.itemCount == 2 }
        val video = { list.childFragmentManager.fragments.filterIsInstance<VideoPageFragment>().firstOrNull { it.isResumed }?.binding?.videoView }
        idleUntil { video()?.let { shadowOf(it).videoURIString } != null }
        assertEquals("https://video.example.org/harbour.mp4", shadowOf(video()).videoURIString)

        shadowOf(video()).onCompletionListener.onCompletion(null)
        assertEquals(123, ended?.contentid)
        assertEquals(1, pager.currentItem)
    }
}

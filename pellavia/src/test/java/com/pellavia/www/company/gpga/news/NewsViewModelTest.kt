/*
 * Tests for NewsViewModel covering news paging, the city column list with its selected city, and
 * choosing the city name from a located address. The first two tests call startServer and then
 * poll the model's live data with idleUntil. They compare lists by identity to spot that a new
 * result has arrived. The location test sets UserManager.location directly and reads nowCityName
 * synchronously.
 */
package com.pellavia.www.company.gpga.news

import com.baidu.location.BDLocation
import com.pellavia.comm.entity.ColumnEntity
import com.pellavia.comm.utils.UserManager
import com.pellavia.idleUntil
import com.pellavia.startServer
import com.pellavia.www.company.gpga.news.ui.vm.NewsViewModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NewsViewModelTest {
    @Test
    fun laterPagesFollowTheFirstItemOfThePageBefore() {
        startServer()
        val vm = NewsViewModel()
        val pages = vm.getNewsListLiveData
        vm.getNewsList(1, 1, 10, "1")
        idleUntil { pages.value != null }
        val first = pages.value!!
        assertEquals(10, first.size)
        // After a first page, maxId holds the contentid of that page's first item.
        assertEquals(first[0].contentid, vm.maxId)

        vm.getNewsList(2, 1, 10, "1")
        // Waits for a new list object, not new contents, because the page-2 result replaces the
        // page-1 list.
        idleUntil { pages.value !== first }
        // Page 2 brings three items, 130 down to 128, and maxId is 130 afterwards.
        assertEquals(listOf(130, 129, 128), pages.value!!.map { it.contentid })
        assertEquals(130, vm.maxId)

        // a new first page starts over
        vm.getNewsList(1, 1, 10, "1")
        // Waiting for size 10 tells the fresh first page apart from the three-item page 2.
        idleUntil { pages.value!!.size == 10 }
        assertEquals(first.map { it.contentid }, pages.value!!.map { it.contentid })
    }

    @Test
    fun cityColumnsSortByInitialAndMarkTheCityTheTabShows() {
        startServer()
        val vm = NewsViewModel()
        // The column list is loaded and waited on before the city list is asked for.
        vm.getColumnList("1")
        idleUntil { vm.getColumnListLiveData.value != null }
        vm.getCityColumnList("1")
        idleUntil { vm.getCityColumnListLiveData.value != null }
        val cities = vm.getCityColumnListLiveData.value!!
        // Cities come back grouped by initial letter in alphabetical order, and channel 21 is the
        // one marked as shown.
        assertEquals(listOf("D", "L", "N", "X"), cities.map { it.initial })
        assertEquals(21, cities.single { it.isSelected }.channelId)

        // Switching to the last city (channel 22) is echoed by switchCityLiveData. A fresh city
        // list then marks 22 as selected.
        vm.switchCity("1", cities.last())
        idleUntil { vm.switchCityLiveData.value != null }
        assertEquals(22, vm.switchCityLiveData.value!!.channelId)
        vm.getCityColumnList("1")
        idleUntil { vm.getCityColumnListLiveData.value !== cities }
        assertEquals(22, vm.getCityColumnListLiveData.value!!.single { it.isSelected }.channelId)
    }

    @Test
    fun theLocatedDistrictIsKeptWhenAColumnNamesItAndTheCityOtherwise() {
        UserManager.location = BDLocation().apply { district = "Lakeside"; city = "Riverton" }
        val vm = NewsViewModel()
        // The district "Lakeside" is one of the column names, so it becomes nowCityName.
        vm.setLocation(listOf(ColumnEntity(channelName = "Lakeside"), ColumnEntity(channelName = "Hillview")))
        assertEquals("Lakeside", vm.nowCityName)
        // With no column named after the district, the located city is used instead.
        vm.setLocation(listOf(ColumnEntity(channelName = "Hillview")))
        assertEquals("Riverton", vm.nowCityName)
    }
}

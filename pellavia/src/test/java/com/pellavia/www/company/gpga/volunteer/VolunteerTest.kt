/*
 * Robolectric tests for the volunteer screens, run against a local test server, with the router
 * started and a volunteer signed in before each test. They drive the home list, its paging and its
 * tabs, punch in and out at a set location, send a badly signed punch straight through the API,
 * and check how the time between two timestamps is formatted.
 */
package com.pellavia.www.company.gpga.volunteer

import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.pellavia.comm.net.ApiClient
import com.pellavia.comm.net.ApiException
import com.pellavia.comm.utils.UserManager
import com.pellavia.idleUntil
import com.pellavia.locatedAt
import com.pellavia.loginAs
import com.pellavia.startRouter
import com.pellavia.startServer
import com.pellavia.www.company.gpga.volunteer.base.VolunteerApi
import com.pellavia.www.company.gpga.volunteer.ui.*
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class VolunteerTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        startRouter()
        startServer()
        loginAs("13800000002")  // the stock volunteer
    }

    private fun tap(rv: RecyclerView, position: Int) {
        // Lets queued main-thread work such as layout run first, so a view holder is bound at that
        // position; without it the !! below fails the test.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        rv.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    }

    @Test
    fun homeShowsTheRecordPagesProjectsAndListsTheTeam() {
        val home = Robolectric.buildActivity(VolunteerActivity::class.java).setup().get()
        val projects = home.binding.recyclerView.adapter as VolunteerProjectAdapter
        // The server sends the first page of ten projects; the next page adds one, which gives 11
        // after load-more.
        idleUntil { home.binding.nameTv.text == "Lin Hai" && projects.data.size == 10 }
        assertEquals("Riverside team · 36 hours served", home.binding.infoTv.text.toString())
        projects.loadMoreModule.loadMoreToLoading()
        idleUntil { projects.data.size == 11 }
        // Position 1 is the second project, whose ID is 2.
        tap(home.binding.recyclerView, 1)
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(VolunteerProjectActivity::class.java.name, intent.component!!.className)
        assertEquals(2, intent.getIntExtra("ID", 0))
        tap(home.binding.menuRv, 1)
        // Tapping the second menu entry switches the screen to the team list, with two users, and
        // hides the project list.
        idleUntil { (home.binding.userRv.adapter as VolunteerUserAdapter).data.size == 2 }
        assertEquals(View.GONE, home.binding.recyclerView.visibility)
    }

    @Test
    fun punchingInAndOutAtTheLocatedPlaceShowsTheTimeServed() {
        val intent = Intent(app, VolunteerProjectActivity::class.java).putExtra("ID", 3)
        val project = locatedAt("30.25,120.17,Hangzhou,Xihu") {
            Robolectric.buildActivity(VolunteerProjectActivity::class.java, intent).setup().get()
        }
        // The location string is read as latitude, longitude, city and district, so only the first
        // two fields are compared here.
        assertEquals(listOf(30.25, 120.17), UserManager.location.run { listOf(latitude, longitude) })
        idleUntil { project.binding.nameTv.text == "Library reading" }
        project.binding.punchInTv.performClick()
        idleUntil { project.binding.punchTv.text.startsWith("Punched in at") }
        project.binding.punchOutTv.performClick()
        // Punching out straight after punching in leaves zero hours and zero minutes served.
        idleUntil { project.binding.punchTv.text.startsWith("Served 0小时0分") }
    }

    @Test
    fun serverRefusesAPunchWhoseCheckStringIsWrong() {
        val punch = mapOf("pid" to "3", "uid" to "1001", "zid" to "Z1", "bj" to "1", "lat" to "0", "lng" to "0", "cm" to "0".repeat(32))
        // The punch bypasses the screens, so only the server's check on cm decides the error
        // message.
        val e = assertThrows(ApiException::class.java) { runBlocking { ApiClient.create(VolunteerApi::class.java).volunteerPunch(punch) } }
        assertEquals("check failed", e.message)
    }

    @Test
    fun distanceTimeIsHoursMinutesSecondsBetweenTheTwoTimes() {
        // From 08:00:00 to 09:05:07 on the next day is 25 hours, 5 minutes and 7 seconds.
        assertEquals("25小时5分7秒", VolunteerViewModel.getDistanceTime("2024-03-01 08:00:00", "2024-03-02 09:05:07"))
        // A start time that cannot be parsed gives all zeros instead of throwing.
        assertEquals("0小时0分0秒", VolunteerViewModel.getDistanceTime("soon", "2024-03-02 09:05:07"))
    }
}

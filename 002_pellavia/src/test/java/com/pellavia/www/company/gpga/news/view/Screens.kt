package com.pellavia.www.company.gpga.news.view

import android.content.Intent
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.chad.library.adapter.base.BaseQuickAdapter
import com.pellavia.comm.entity.NewsEntity
import com.therouter.TheRouter
import com.therouter.router.Navigator
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** The activity that [host] made last. */
lateinit var hosting: ActivityController<AppCompatActivity>

/** Shows [fragment] in an activity of its own. */
fun <F : Fragment> host(fragment: F): F {
    hosting = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
    hosting.get().supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
    shadowOf(Looper.getMainLooper()).idle()
    return fragment
}

/** The fragment a route makes, shown. */
fun <F : Fragment> route(navigator: Navigator): F = host(navigator.createFragment<F>()!!)

/** The screen a navigation started. */
fun started(navigate: () -> Unit): Intent {
    navigate()
    shadowOf(Looper.getMainLooper()).idle()
    return shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
}

fun started(path: String, fill: Navigator.() -> Navigator = { this }) = started { TheRouter.build(path).fill().navigation() }

fun <A : android.app.Activity> screen(cls: Class<A>, intent: Intent): A = Robolectric.buildActivity(cls, intent).setup().get()

fun titles(adapter: BaseQuickAdapter<NewsEntity, *>) = adapter.data.map { it.title }

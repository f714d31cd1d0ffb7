package com.pellavia.comm

import android.app.Application
import com.blankj.utilcode.util.Utils
import com.facebook.drawee.backends.pipeline.Fresco
import com.therouter.TheRouter
import com.therouter.router.defaultNavigationCallback

/** The app: image loading, utilities, and TheRouter with its route map and lost-route callback. */
class App : Application() {
    override fun onCreate() {
        super.onCreate()
        Utils.init(this)
        Fresco.initialize(this)
        TheRouter.init(this)
        defaultNavigationCallback(DegradeServiceImp())
    }
}

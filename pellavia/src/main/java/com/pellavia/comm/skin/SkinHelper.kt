package com.pellavia.comm.skin

import android.graphics.drawable.Drawable
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.Utils
import com.pellavia.comm.Constants

/**
 * Night mode: while [darkMode] is on, a colour or drawable is read from its "_night" twin where
 * the resources have one. The choice is kept across starts.
 */
object SkinHelper {
    private val prefs get() = Utils.getApp().getSharedPreferences("skin", 0)

    var darkMode: Boolean
        get() = prefs.getBoolean("darkMode", false)
        set(value) = prefs.edit().putBoolean("darkMode", value).apply()

    fun getColor(@ColorRes id: Int): Int = ContextCompat.getColor(Utils.getApp(), skinId(id))

    fun getDrawable(@DrawableRes id: Int): Drawable? = ContextCompat.getDrawable(Utils.getApp(), skinId(id))

    private fun skinId(id: Int): Int {
        if (!darkMode) return id
        val res = Utils.getApp().resources
        val night = res.getIdentifier(res.getResourceEntryName(id) + Constants.NIGHT_SUFFIX, res.getResourceTypeName(id), res.getResourcePackageName(id))
        return if (night != 0) night else id
    }
}

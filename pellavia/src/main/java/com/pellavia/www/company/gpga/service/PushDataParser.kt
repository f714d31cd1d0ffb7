package com.pellavia.www.company.gpga.service

import com.google.gson.Gson
import com.pellavia.comm.entity.NewsEntity

/** Reads a pushed notification's extras: a JSON object holding the item's NewsEntity fields. */
object PushDataParser {
    fun getPushData(extras: String): NewsEntity? = runCatching { Gson().fromJson(extras, NewsEntity::class.java) }
        .getOrNull()?.takeIf { it.contentid != null || !it.url.isNullOrEmpty() }
}

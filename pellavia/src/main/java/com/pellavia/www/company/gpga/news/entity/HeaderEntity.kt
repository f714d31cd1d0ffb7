package com.pellavia.www.company.gpga.news.entity

import com.pellavia.comm.entity.JsonParcelable
import com.pellavia.comm.entity.jsonCreator

/** An account ("header") that publishes items: [id] lists its items, [url] is its page (its QR code). */
data class HeaderEntity(
    var id: Int? = null,
    var name: String? = null,
    var avatar: String? = null,
    var summary: String? = null,
    var url: String? = null
) : JsonParcelable() {
    companion object {
        @JvmField
        val CREATOR = jsonCreator<HeaderEntity>()
    }
}

package com.pellavia.www.company.gpga.news.entity

/** What sharing an item sends: its title, summary, picture and web address. */
data class ShareEntity(var title: String? = null, var summary: String? = null, var image: String? = null, var url: String? = null)

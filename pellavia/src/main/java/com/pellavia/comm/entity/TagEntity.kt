package com.pellavia.comm.entity

/** A label beside a list item's title; colours are "#RRGGBB" strings, [padding] in dp. */
data class TagEntity(
    var title: String? = null,
    var textSize: Float = 11f,
    var textColor: String = "#C62828",
    var backgroundColor: String? = null,
    var borderColor: String? = null,
    var padding: Int? = null
)

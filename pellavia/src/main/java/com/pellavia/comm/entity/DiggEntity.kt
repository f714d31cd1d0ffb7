package com.pellavia.comm.entity

/** The likes of an item: [diggNum] how many, [isDigg] 1 when the user liked it. */
data class DiggEntity(var diggNum: Int = 0, var isDigg: Int = 0)

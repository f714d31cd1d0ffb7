package com.pellavia.comm.utils

import com.pellavia.comm.entity.ColumnEntity
import net.sourceforge.pinyin4j.PinyinHelper

object ColumnSortUtils {
    /** Sets each column's initial (A-Z of its name's first letter or, for Chinese, its pinyin; else "#") and sorts by it. */
    fun getSortAndInitialList(list: MutableList<ColumnEntity>): MutableList<ColumnEntity> {
        list.forEach { it.initial = initialOf(it.channelName.orEmpty()) }
        list.sortWith(compareBy<ColumnEntity> { if (it.initial == "#") "[" else it.initial }.thenBy { it.channelName })
        return list
    }

    private fun initialOf(name: String): String {
        val first = name.firstOrNull() ?: return "#"
        val letter = PinyinHelper.toHanyuPinyinStringArray(first)?.firstOrNull()?.first() ?: first
        return letter.uppercaseChar().takeIf { it in 'A'..'Z' }?.toString() ?: "#"
    }
}

package com.pellavia.www.company.gpga.news.ui.vm

import com.pellavia.comm.db.AppDatabase
import com.pellavia.comm.entity.ColumnEntity
import com.pellavia.comm.utils.ColumnSortUtils

/**
 * Loads the city columns of a model, marks the currently chosen one as selected
 * and returns them sorted by initial.
 */
internal suspend fun NewsViewModel.getCityColumnList(modelId: String): MutableList<ColumnEntity> {
    val columnDao = AppDatabase.instance.db.columnDao

    val columns = columnDao.getAllByModelAndGroups(modelId, 2).toMutableList()
    setLocation(columns)

    val channel = columnDao.getByTypeAndGroupAndModel(modelId, 5, intArrayOf(1))
    // Every column's flag is overwritten, so an earlier selection never carries over.
    columns.forEach { item -> item.isSelected = channel?.channelId == item.channelId }

    return ColumnSortUtils.getSortAndInitialList(columns)
}

package com.pellavia.comm.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A news column (channel) of a model: its tab, sub-column or city. Kept in AppDatabase by model:
 * [groupType] 1 the tabs shown, 2 the cities, 3 the tabs not subscribed; [sort] the order,
 * [initial] the name's initial (ColumnSortUtils).
 */
@Entity
data class ColumnEntity(
    @PrimaryKey var id: String = "",
    var channelId: Int? = null,
    var channelName: String? = null,
    var channelIcon: String? = null,
    var type: Int? = null,
    var url: String? = null,
    var parentId: Int? = null,
    var isSelected: Boolean = false,
    var modelId: String? = null,
    var groupType: Int? = null,
    var sort: Int = 0,
    var initial: String? = null
) : JsonParcelable() {
    companion object {
        @JvmField
        val CREATOR = jsonCreator<ColumnEntity>()
    }
}

package com.pellavia.comm.entity

/** A news column (channel) of a model: its tab, sub-column or city. */
data class ColumnEntity(
    var id: String = "",
    var channelId: Int? = null,
    var channelName: String? = null,
    var channelIcon: String? = null,
    var type: Int? = null,
    var url: String? = null,
    var parentId: Int? = null,
    var isSelected: Boolean = false
) : JsonParcelable() {
    companion object {
        @JvmField
        val CREATOR = jsonCreator<ColumnEntity>()
    }
}

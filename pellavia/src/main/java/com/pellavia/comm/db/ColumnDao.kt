package com.pellavia.comm.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import com.pellavia.comm.entity.ColumnEntity

/** The columns of each model, by group (ColumnEntity.groupType) in their order. */
@Dao
abstract class ColumnDao {
    @Query("SELECT * FROM ColumnEntity WHERE modelId = :modelId ORDER BY groupType, sort")
    abstract fun getAllByModel(modelId: String): List<ColumnEntity>

    @Query("SELECT * FROM ColumnEntity WHERE modelId = :modelId AND groupType = :group ORDER BY sort")
    abstract fun getAllByModelAndGroups(modelId: String, group: Int): List<ColumnEntity>

    /** The first column of a type in one of the groups. */
    @Query("SELECT * FROM ColumnEntity WHERE modelId = :modelId AND type = :type AND groupType IN (:groups) ORDER BY sort LIMIT 1")
    abstract fun getByTypeAndGroupAndModel(modelId: String, type: Int, groups: IntArray): ColumnEntity?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertAll(list: List<ColumnEntity>)

    @Update
    abstract fun update(vararg columns: ColumnEntity)

    @Query("DELETE FROM ColumnEntity WHERE modelId = :modelId")
    abstract fun deleteByModel(modelId: String)

    /** Keeps [list] as the model's columns in place of the ones kept before. */
    @Transaction
    open fun replaceAll(modelId: String, list: List<ColumnEntity>) {
        deleteByModel(modelId)
        insertAll(list)
    }
}

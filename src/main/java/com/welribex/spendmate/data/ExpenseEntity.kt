/*
 * Room row in the expenses table; the default id of 0 lets Room generate the key on insert.
 */
package com.welribex.spendmate.data

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.time.LocalDate

@Entity(tableName = "expenses")
data class ExpenseEntity(
    @PrimaryKey(autoGenerate = true)
    val id: Int = 0,
    val title: String,
    val subtitle: String,
    val price: String,
    val category: String,
    val date: LocalDate
)

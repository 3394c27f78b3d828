/*
 * Room queries and writes for the expenses table; Room re-delivers the LiveData list after each
 * insert or delete, so the screens that observe it stay current.
 */
package com.welribex.spendmate.Dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import com.welribex.spendmate.data.ExpenseEntity
import java.time.LocalDate

@Dao
interface ExpenseDao {
    @Query("SELECT * FROM expenses ORDER BY id DESC")
    fun getAllExpenses(): LiveData<List<ExpenseEntity>>

    @Insert
    suspend fun insertExpense(expense: ExpenseEntity)

    @Query("DELETE FROM expenses")
    suspend fun deleteAllExpenses()

    /**
     * BETWEEN includes both days, and this call is not suspend, so it must run off the main
     * thread.
     */
    @Query("SELECT * FROM expenses WHERE date BETWEEN :startDate AND :endDate")
    fun getExpensesInRange(startDate: LocalDate, endDate: LocalDate): List<ExpenseEntity>
}

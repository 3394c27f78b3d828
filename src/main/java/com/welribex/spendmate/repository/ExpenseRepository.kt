/*
 * Thin pass-through from callers to ExpenseDao. insert and deleteAll suspend, while
 * getExpensesInRange is a plain call, so its caller picks the thread.
 */
package com.welribex.spendmate.repository

import androidx.lifecycle.LiveData
import com.welribex.spendmate.Dao.ExpenseDao
import com.welribex.spendmate.data.ExpenseEntity
import java.time.LocalDate

class ExpenseRepository(private val expenseDao: ExpenseDao) {
    /**
     * Read once at construction, so every reader of allExpenses shares this one LiveData instance.
     */
    val allExpenses: LiveData<List<ExpenseEntity>> = expenseDao.getAllExpenses()

    suspend fun insert(expense: ExpenseEntity) {
        expenseDao.insertExpense(expense)
    }

    suspend fun deleteAll() {
        expenseDao.deleteAllExpenses()
    }

    fun getExpensesInRange(startDate: LocalDate, endDate: LocalDate): List<ExpenseEntity> {
        return expenseDao.getExpensesInRange(startDate, endDate)
    }
}

/*
 * Holds expense state for the UI. It observes the repository's list of all expenses, and on each
 * emission it rebuilds the per-category totals and a Monday-to-Sunday summary. currentDate picks
 * the summarised week; loadPreviousWeek and loadNextWeek shift it and recompute from the last
 * emitted list. Writes run through the repository in viewModelScope coroutines.
 */
package com.welribex.spendmate.viewmodel

import android.app.Application
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import com.welribex.spendmate.Dao.ExpenseDatabase
import com.welribex.spendmate.data.ExpenseEntity
import com.welribex.spendmate.repository.ExpenseRepository
import java.time.DayOfWeek
import java.time.LocalDate
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class ExpenseViewModel(application: Application) : AndroidViewModel(application) {

    private val repository: ExpenseRepository
    var allExpenses: LiveData<List<ExpenseEntity>> = MutableLiveData()
    private val _currentWeekExpenses = MutableLiveData<List<Pair<String, Int>>>() // Track daily expenses for the current week
    val currentWeekExpenses: LiveData<List<Pair<String, Int>>> get() = _currentWeekExpenses
    var totalByCategory = mutableStateMapOf<String, Int>()
    private var currentDate = LocalDate.now() // Tracks the current week's date
    /**
     * Kept in a field so that onCleared can detach this exact instance.
     */
    private val expensesObserver = Observer<List<ExpenseEntity>> { expenses ->
        updateTotals(expenses)
        updateCurrentWeekExpenses(expenses)
    }

    init {
        val db = ExpenseDatabase.getDatabase(application)
        val dao = db.expenseDao()
        repository = ExpenseRepository(dao)
        // Replaces the placeholder MutableLiveData; it must come before observeForever so the
        // observer attaches to the repository's LiveData.
        allExpenses = repository.allExpenses

        // Update totals and current week's summary once data is available
        allExpenses.observeForever(expensesObserver)
    }

    /**
     * observeForever has no lifecycle owner, so without this removal the LiveData would keep
     * referencing the ViewModel after it is cleared.
     */
    override fun onCleared() {
        allExpenses.removeObserver(expensesObserver)
    }

    private fun updateCurrentWeekExpenses(expenses: List<ExpenseEntity>) {
        // Moves back to the Monday of the same ISO week; for example, a Wednesday moves back two
        // days and a Sunday six.
        val startOfWeek = currentDate.with(DayOfWeek.MONDAY)
        val endOfWeek = startOfWeek.plusDays(6)

        val weeklyData = (0..6).map { offset ->
            val day = startOfWeek.plusDays(offset.toLong())
            // Prices are stored as strings; any price that doesn't parse as an Int, such as
            // "12.50", counts as 0.
            val total = expenses.filter { it.date == day }
                .sumOf { it.price.toIntOrNull() ?: 0 }
            // Produces the ISO form yyyy-MM-dd.
            day.toString() to total // Return LocalDate as a String along with total
        }

        _currentWeekExpenses.value = weeklyData
    }

    fun loadPreviousWeek() {
        currentDate = currentDate.minusWeeks(1) // Go to the previous week's date
        // Uses the last emitted list; before the first emission it is null, so the week shows
        // seven zero totals.
        updateCurrentWeekExpenses(allExpenses.value ?: emptyList())
    }

    fun loadNextWeek() {
        currentDate = currentDate.plusWeeks(1) // Go to the next week's date
        updateCurrentWeekExpenses(allExpenses.value ?: emptyList())
    }

    private fun updateTotals(expenses: List<ExpenseEntity>) {
        // Rebuilt from scratch on every emission, so categories with no expenses left disappear.
        // For example, Food prices "5" and "7" give Food=12.
        totalByCategory.clear()
        for (expense in expenses) {
            totalByCategory[expense.category] = (totalByCategory[expense.category] ?: 0) + (expense.price.toIntOrNull() ?: 0)
        }
    }

    /**
     * Returns the launched Job; the coroutine is cancelled along with viewModelScope.
     */
    fun insert(expense: ExpenseEntity) = viewModelScope.launch {
        repository.insert(expense)
    }

    fun deleteAll() = viewModelScope.launch {
        repository.deleteAll()
    }
}

//The ViewModel keeps track of the previous week navigation
// and forward week navigation

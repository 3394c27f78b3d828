/*
 * Tests the storage layer below the screens: the view model's insert, delete and live list, the
 * repository's inclusive date range, and the totals per category and per weekday. FreshDatabase
 * empties the shared database before each test.
 */
package com.welribex.spendmate

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.test.core.app.ApplicationProvider
import com.welribex.spendmate.Dao.ExpenseDatabase
import com.welribex.spendmate.data.ExpenseEntity
import com.welribex.spendmate.repository.ExpenseRepository
import com.welribex.spendmate.viewmodel.ExpenseViewModel
import java.time.DayOfWeek
import java.time.LocalDate
import java.util.concurrent.Executors
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StorageTest {
    @get:Rule
    val database = FreshDatabase()

    private val viewModel = ExpenseViewModel(ApplicationProvider.getApplicationContext())

    private fun save(vararg expenses: ExpenseEntity) {
        expenses.forEach { viewModel.insert(it) }
        // LiveData delivers on the main looper, which Robolectric keeps paused, so the looper must
        // be run before the new size shows.
        waitOnMainLooper { viewModel.allExpenses.value?.size == expenses.size }
    }

    @Test
    fun insertedExpenseComesBackUntilAllAreDeleted() {
        val date = LocalDate.of(2026, 3, 14)
        save(expense("Lunch", "12", "Movie", date))
        val saved = viewModel.allExpenses.value!!.single()
        // Copying the saved id into the expected entity makes the comparison cover every other
        // field.
        assertEquals(expense("Lunch", "12", "Movie", date).copy(id = saved.id), saved)

        viewModel.deleteAll()
        waitOnMainLooper { viewModel.allExpenses.value!!.isEmpty() }
    }

    @Test
    fun clearedViewModelNoLongerFollowsTheDatabase() {
        val store = ViewModelStore()
        val factory = ViewModelProvider.AndroidViewModelFactory(ApplicationProvider.getApplicationContext())
        val cleared = ViewModelProvider(store, factory)[ExpenseViewModel::class.java]
        store.clear()
        // Clearing the store clears the view model, after which nothing should still observe its
        // expense list.
        assertFalse(cleared.allExpenses.hasObservers())
    }

    @Test
    fun rangeHoldsBothOfItsDaysAndNothingOutside() {
        val repository = ExpenseRepository(ExpenseDatabase.getDatabase(ApplicationProvider.getApplicationContext()).expenseDao())
        // The range query blocks, so it runs on a worker thread, since Room refuses main-thread
        // queries by default.
        val found = Executors.newSingleThreadExecutor().submit<List<String>> {
            runBlocking { (1..5).forEach { repository.insert(expense("day $it", "1", date = LocalDate.of(2026, 3, it))) } }
            repository.getExpensesInRange(LocalDate.of(2026, 3, 2), LocalDate.of(2026, 3, 4)).map { it.title }
        }.get()
        // BETWEEN includes both ends, so days 2 to 4 come back; the sort is needed because the
        // query sets no order.
        assertEquals(listOf("day 2", "day 3", "day 4"), found.sorted())
    }

    @Test
    fun totalsPerCategoryAndPerDayOfThisWeek() {
        val today = LocalDate.now()
        save(expense("Lunch", "10"), expense("Snack", ""), expense("Taxi", "7", "Travel"),
            expense("Old taxi", "100", "Travel", today.minusWeeks(1)))
        // Category totals ignore dates: Travel is 7 plus last week's 100, and Snack's blank price
        // adds nothing to Food.
        assertEquals(mapOf("Food" to 10, "Travel" to 107), viewModel.totalByCategory.toMap())

        val monday = today.with(DayOfWeek.MONDAY)
        // Each day from Monday is keyed by its ISO text; only today holds 10 plus 7, and last
        // week's taxi is left out.
        val week = (0L..6L).map { monday.plusDays(it) }.map { "$it" to if (it == today) 17 else 0 }
        assertEquals(week, viewModel.currentWeekExpenses.value)
    }
}

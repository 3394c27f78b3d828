package com.welribex.spendmate

import android.os.Looper
import androidx.compose.ui.test.junit4.v2.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import com.welribex.spendmate.Dao.ExpenseDatabase
import com.welribex.spendmate.data.ExpenseEntity
import com.welribex.spendmate.viewmodel.ExpenseViewModel
import java.time.LocalDate
import java.util.concurrent.Executors
import org.junit.Assert.fail
import org.junit.Rule
import org.junit.rules.ExternalResource
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The database singleton outlives a Robolectric test: each test starts with it emptied. */
class FreshDatabase : ExternalResource() {
    override fun before() {
        val database = ExpenseDatabase.getDatabase(ApplicationProvider.getApplicationContext())
        // clearAllTables runs off the main thread, where Room refuses it. get() waits, so the test
        // starts on an empty database.
        Executors.newSingleThreadExecutor().submit { database.clearAllTables() }.get()
    }
}

/**
 * The subtitle is "<title> note", which HomeScreenTest looks for on the cards.
 */
fun expense(title: String, price: String, category: String = "Food", date: LocalDate = LocalDate.now()) =
    ExpenseEntity(title = title, subtitle = "$title note", price = price, category = category, date = date)

/** Runs the main looper, as the app would between frames, until the condition holds. */
fun waitOnMainLooper(condition: () -> Boolean) {
    // 500 tries 10 ms apart give about 5 s before the test fails.
    repeat(500) {
        shadowOf(Looper.getMainLooper()).idle()
        if (condition()) return
        Thread.sleep(10)
    }
    fail("condition not met")
}

/** Drives the app through MainActivity on a phone-sized screen, starting with no saved expense. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
abstract class AppTest {
    /**
     * Order 0 empties the database before the activity rule starts the app.
     */
    @get:Rule(order = 0)
    val database = FreshDatabase()

    @get:Rule(order = 1)
    val rule = createAndroidComposeRule<MainActivity>()

    /** The view model the app's screens share. */
    private val viewModel get() = ViewModelProvider(rule.activity)[ExpenseViewModel::class.java]

    /**
     * The ViewModelProvider is scoped to the activity, so this is the same view model the screens
     * use.
     */
    fun saved() = viewModel.allExpenses.value.orEmpty()

    fun save(vararg expenses: ExpenseEntity) {
        rule.runOnUiThread { expenses.forEach { viewModel.insert(it) } }
        // This compares the total saved with this call's count, so it fits one call on an empty
        // database.
        rule.waitUntil(5_000) { saved().size == expenses.size }
    }

    /**
     * With shown = false it waits until no node has the text.
     */
    fun waitForText(text: String, shown: Boolean = true) =
        rule.waitUntil(5_000) { rule.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() == shown }
}

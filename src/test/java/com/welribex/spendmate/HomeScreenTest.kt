/*
 * Exercises the home screen. Saved expenses must appear as cards with title, note and price, even
 * after the activity is recreated. Reset must remove data only through its Delete button. Each
 * navigation button must open the screen holding its expected text.
 */
package com.welribex.spendmate

import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import org.junit.Assert.assertEquals
import org.junit.Test

class HomeScreenTest : AppTest() {
    @Test
    fun showsEachSavedExpenseAsACardAgainAfterRecreation() {
        save(expense("Lunch", "12"), expense("Taxi", "30", "Travel"))
        waitForText("Taxi")
        // Recreating the activity drops its composition, so the cards shown afterwards must come
        // back from the database.
        rule.activityRule.scenario.recreate()
        waitForText("Taxi")
        listOf("Lunch", "Lunch note", "12", "Taxi", "Taxi note", "30").forEach {
            rule.onNodeWithText(it).assertIsDisplayed()
        }
    }

    @Test
    fun resetDeletesEverythingOnlyWhenConfirmed() {
        save(expense("Lunch", "12"))
        waitForText("Lunch")

        rule.onNodeWithText("Reset").performClick()
        rule.onNodeWithText("Delete every expense?").assertIsDisplayed()
        rule.onNodeWithText("Cancel").performClick()
        waitForText("Delete every expense?", shown = false)
        rule.onNodeWithText("Lunch").assertIsDisplayed()
        assertEquals(1, saved().size)

        rule.onNodeWithText("Reset").performClick()
        rule.onNodeWithText("Delete").performClick()
        waitForText("Lunch", shown = false)
        waitForText("Delete every expense?", shown = false)
        assertEquals(emptyList<Any>(), saved())
    }

    @Test
    fun buttonsReachTheirScreens() {
        mapOf(
            "Add" to "Expense Amount",
            "All" to "Search by title",
            "Categories" to "Categories",
            "Visual" to "Weekly Expenses"
        ).forEach { (button, shown) ->
            rule.onNodeWithText(button).performClick()
            // Waiting for the home heading to vanish makes sure navigation happened; otherwise the
            // Categories check would pass on the home button of the same name.
            waitForText("My Expenses", shown = false)
            rule.onNodeWithText(shown).assertIsDisplayed()
            // The back press is sent on the UI thread, where the dispatcher runs its callbacks.
            rule.runOnUiThread { rule.activity.onBackPressedDispatcher.onBackPressed() }
            waitForText("My Expenses")
        }
    }
}

/*
 * Saves two Food expenses and one Travel expense, then expects the Categories screen to show Food
 * 15 and Travel 7 and no Movie row.
 */
package com.welribex.spendmate

import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import org.junit.Test

class CategoriesScreenTest : AppTest() {
    @Test
    fun showsTheTotalOfEachCategory() {
        save(expense("Lunch", "10"), expense("Snack", "5"), expense("Taxi", "7", "Travel"))
        rule.onNodeWithText("Categories").performClick()
        // The home heading's disappearance shows the Categories screen has replaced home, whose
        // button has the same text.
        waitForText("My Expenses", shown = false)
        listOf("Food", "15", "Travel", "7").forEach { rule.onNodeWithText(it).assertIsDisplayed() }
        rule.onNode(hasText("Movie")).assertDoesNotExist()
    }
}

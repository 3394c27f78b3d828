/*
 * Drives the Add screen through the app. The first test saves a typed expense with its chosen
 * category and today's date. The second checks that leaving by the back arrow saves nothing and
 * that a missing category is stored as Other.
 */
package com.welribex.spendmate

import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.assertTextContains
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import java.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Test

class AddScreenTest : AppTest() {
    @Test
    fun addsTheExpenseWithItsCategoryAndTodaysDate() {
        rule.onNodeWithText("Add").performClick()
        val amount = rule.onNodeWithText("Expense Amount")
        // Typing 4, then 2x, then 0 is expected to give 40: the whole 2x input is refused because
        // it holds a letter.
        listOf("4", "2x", "0").forEach { amount.performTextInput(it) }
        amount.assertTextContains("40")
        rule.onNodeWithText("Title (eg : myfoods)").performTextInput("Bus pass")
        rule.onNodeWithText("Subtitle (eg : add park food)").performTextInput("monthly")
        rule.onNodeWithText("Travel").performClick()
        rule.onNodeWithText("Add Expense").performClick()

        // Waiting for the title shows the app has returned to the home list before the saved row
        // is read.
        waitForText("Bus pass")
        rule.onNodeWithText("My Expenses").assertIsDisplayed()
        rule.onNodeWithText("40").assertIsDisplayed()
        val saved = saved().single()
        assertEquals(listOf("Bus pass", "monthly", "40", "Travel", LocalDate.now()),
            listOf(saved.title, saved.subtitle, saved.price, saved.category, saved.date))
    }

    @Test
    fun noCategorySavesOtherAndTheBackArrowSavesNothing() {
        rule.onNodeWithText("Add").performClick()
        rule.onNodeWithText("Title (eg : myfoods)").performTextInput("Gift")
        // The title is typed first, so the check shows the back arrow discarding a filled-in form,
        // not just an empty one.
        rule.onNodeWithContentDescription("back").performClick()
        waitForText("My Expenses")
        assertEquals(emptyList<Any>(), saved())

        rule.onNodeWithText("Add").performClick()
        rule.onNodeWithText("Title (eg : myfoods)").performTextInput("Gift")
        rule.onNodeWithText("Add Expense").performClick()
        waitForText("Gift")
        assertEquals("Other", saved().single().category)
    }
}

/*
 * Checks that the All screen's search keeps only expenses whose title contains the query, ignoring
 * case, and that clearing the query brings every one back.
 */
package com.welribex.spendmate

import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import org.junit.Test

class AllScreenTest : AppTest() {
    @Test
    fun searchNarrowsTheListByTitle() {
        val titles = listOf("Morning coffee", "Coffee beans", "Train ticket")
        save(*titles.map { expense(it, "5") }.toTypedArray())
        rule.onNodeWithText("All").performClick()
        titles.forEach { waitForText(it) }

        val search = rule.onNodeWithText("Search by title")
        // Upper case still matches both coffee titles, while the train ticket should leave the
        // list.
        search.performTextInput("COFFEE")
        waitForText("Train ticket", shown = false)
        waitForText("Morning coffee")
        waitForText("Coffee beans")

        search.performTextClearance()
        titles.forEach { waitForText(it) }
    }
}

/*
 * Checks the Visual screen's weekly chart: one legend line per day of the current week giving date
 * and amount, aligned day labels under the bars, and Previous and Next Week buttons that move
 * between weeks.
 */
package com.welribex.spendmate

import androidx.compose.ui.test.getBoundsInRoot
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import java.time.DayOfWeek
import java.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Test

class VisualScreenTest : AppTest() {
    private fun assertLegend(monday: LocalDate, amountOf: (LocalDate) -> Int) {
        (0L..6L).map { monday.plusDays(it) }.forEach { waitForText("$it: ${amountOf(it)}") }
        // Exactly seven nodes may contain a colon and a space, one per day, so no extra legend
        // line slips in.
        assertEquals(7, rule.onAllNodes(hasText(": ", substring = true)).fetchSemanticsNodes().size)
    }

    @Test
    fun showsTheWeekAndStepsBackAndForth() {
        val today = LocalDate.now()
        val monday = today.with(DayOfWeek.MONDAY)
        save(expense("Lunch", "12"))
        rule.onNodeWithText("Visual").performClick()
        assertLegend(monday) { if (it == today) 12 else 0 }
        // The bars stand on one baseline, so the date under each bar sits at the same height.
        val labelBottoms = (0L..6L).map { rule.onNodeWithText("${monday.plusDays(it)}".takeLast(5)).getBoundsInRoot().bottom }
        assertEquals(1, labelBottoms.toSet().size)

        // The earlier week holds no expense, so each of its days should read 0.
        rule.onNodeWithContentDescription("Previous Week").performClick()
        assertLegend(monday.minusWeeks(1)) { 0 }

        rule.onNodeWithContentDescription("Next Week").performClick()
        waitForText("$today: 12")
    }
}

/*
 * Draws a weekly expense bar chart from the view model's current-week list, with arrow buttons
 * that ask the view model to move to the previous or next week. Each entry is a pair of a date
 * string and an amount. The largest amount sets the scale for both the axis labels and the bar
 * heights. One color list is shared by the bars and by the legend below them, matched by index.
 */
package com.welribex.spendmate.Screens

import android.graphics.Paint
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.ArrowForward
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import com.welribex.spendmate.viewmodel.ExpenseViewModel
import kotlin.random.Random

@Composable
fun VisualScreen(navController: NavController, viewModel: ExpenseViewModel) {
    // Starts as an empty list, so the chart is drawn empty until the LiveData emits; each later
    // emission recomposes the whole screen.
    val expenses by viewModel.currentWeekExpenses.observeAsState(emptyList())
    // Falls back to 0 when there are no entries; this value is both the top axis label and the
    // divisor for every bar height.
    val maxExpense = expenses.maxOfOrNull { it.second } ?: 0
    // One random bar color per entry, regenerated when the number of entries changes
    val colors = remember(expenses.size) {
        expenses.map { Color(Random.nextFloat(), Random.nextFloat(), Random.nextFloat()) }
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Color(0xFF242426))
            .padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        Text(
            text = "Weekly Expenses",
            fontSize = 24.sp,
            fontWeight = FontWeight.Bold,
            color = Color.White,
            modifier = Modifier.align(Alignment.CenterHorizontally)
        )
        Spacer(modifier = Modifier.height(32.dp))

        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            // The new week's entries come back through currentWeekExpenses rather than from this
            // callback, which triggers recomposition.
            IconButton(onClick = { viewModel.loadPreviousWeek() }) {
                Icon(
                    imageVector = Icons.Default.ArrowBack,
                    contentDescription = "Previous Week",
                    tint = Color.White,
                    modifier = Modifier.size(32.dp)
                )
            }

            // Like the back arrow, this only calls the view model; the chart updates when the
            // observed list changes.
            IconButton(onClick = { viewModel.loadNextWeek() }) {
                Icon(
                    imageVector = Icons.Default.ArrowForward,
                    contentDescription = "Next Week",
                    tint = Color.White,
                    modifier = Modifier.size(32.dp)
                )
            }
        }

        Spacer(modifier = Modifier.height(16.dp))


        // The Canvas and the bar Row below are stacked in this same Box, so the axis and the bars
        // share one 300dp area.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(300.dp)
                .background(Color(0xFF2C2C2E), RoundedCornerShape(8.dp))
                .padding(8.dp),
            contentAlignment = Alignment.TopStart
        ) {

            Canvas(modifier = Modifier
                .fillMaxSize()
                .padding(20.dp)
            ) {
                // X position in pixels of the vertical axis; the tick marks sit just left of it
                // and the labels further left.
                val yAxisWidth = 40.dp.toPx()

                drawLine(
                    color = Color.White,
                    start = Offset(yAxisWidth, 0f),
                    end = Offset(yAxisWidth, size.height),
                    strokeWidth = 2f
                )

                val divisions = 4
                for (i in 0..divisions) {
                    // i = 0 gives the bottom edge and i = divisions gives the top. With a 400px
                    // canvas, the ticks fall at y = 400, 300, 200, 100 and 0.
                    val y = size.height - (size.height / divisions) * i
                    drawLine(
                        color = Color.White,
                        start = Offset(yAxisWidth - 5.dp.toPx(), y),
                        end = Offset(yAxisWidth, y),
                        strokeWidth = 2f
                    )
                    // Text goes through the platform canvas with an android.graphics.Paint,
                    // right-aligned at x = 20px, so each label ends 20px from the left edge. With
                    // a largest amount of 250, the labels read 0, 62, 125, 187 and 250 from bottom
                    // to top, because the division is integer.
                    drawContext.canvas.nativeCanvas.drawText(
                        "${maxExpense * i / divisions}",
                        20f,
                        y,
                        Paint().apply {
                            color = android.graphics.Color.WHITE
                            textSize = 30f
                            textAlign = Paint.Align.RIGHT
                        }
                    )
                }
            }

            // The left padding keeps the bars clear of the axis labels. Bottom alignment makes
            // each bar column grow upward from a shared baseline.
            Row(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(start = 40.dp, top = 0.dp, end = 8.dp, bottom = 20.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Bottom
            ) {
                expenses.forEachIndexed { index, (date, amount) ->
                    Column(
                        verticalArrangement = Arrangement.Bottom,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // Height is proportional to the largest amount, so the largest bar is
                        // 240dp. For example, 120 against a maximum of 240 gives 120dp.
                        Box(
                            modifier = Modifier
                                .width(30.dp)
                                .height((amount.toFloat() / maxExpense * 240).dp)
                                .background(
                                    colors[index],
                                    RoundedCornerShape(topStart = 4.dp, topEnd = 4.dp)
                                )
                        )
                        Spacer(modifier = Modifier.height(4.dp))
                        // Shows only the last five characters of the date string, which keeps each
                        // label narrow under its 30dp bar.
                        Text(date.takeLast(5), color = Color.White, fontSize = 12.sp)
                    }
                }
            }
        }
        Spacer(modifier = Modifier.height(16.dp))
        LazyColumn {
            // Each entry is paired with the color at the same index, so a legend swatch matches
            // its bar. The lengths agree because colors is rebuilt whenever the entry count
            // changes.
            val expensesWithColors = expenses.zip(colors)
            items(expensesWithColors) { (expense, color) ->
                Row(
                    modifier = Modifier.padding(vertical = 4.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Box(
                        modifier = Modifier
                            .size(16.dp)
                            .background(color)
                    )
                    Spacer(modifier = Modifier.width(8.dp))
                    // Prints the full date string and the amount, unlike the shortened label under
                    // each bar.
                    Text("${expense.first}: ${expense.second}", color = Color.White)
                }
            }
        }

    }

}

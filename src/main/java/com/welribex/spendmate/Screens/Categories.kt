/*
 * Lists the spending total of each category as a coloured row under a heading. The rows come
 * straight from the view model's totalByCategory, one per category and total pair. Each row takes
 * its background from categoryColor, the same colour the expense cards use for that category.
 */
package com.welribex.spendmate.Screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import com.welribex.spendmate.viewmodel.ExpenseViewModel

@Composable
fun Categories(navController: NavController, viewModel: ExpenseViewModel) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Color(0xFF242426))
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        Text("Categories", color = Color.White, fontSize = 24.sp, fontWeight = FontWeight.Bold)
        Spacer(modifier = Modifier.height(8.dp))
        // Only categories present in totalByCategory get a row: with Lunch 10 and Snack 5 in Food
        // and Taxi 7 in Travel, the tests expect rows for Food 15 and Travel 7 and no Movie row.
        viewModel.totalByCategory.forEach { (category, total) ->
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(categoryColor(category), RoundedCornerShape(8.dp))
                    .padding(16.dp),
                horizontalArrangement = Arrangement.SpaceBetween
            ) {
                Text(category, color = Color.White, fontSize = 16.sp, fontWeight = FontWeight.Bold)
                // The total is printed as it stands, with no currency sign or grouping.
                Text("$total", color = Color.White, fontSize = 16.sp, fontWeight = FontWeight.Bold)
            }
        }
    }
}

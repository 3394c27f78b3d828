/*
 * Turns stored expenses into coloured cards and lays them out in a lazy list. toExpenseItem maps
 * an ExpenseEntity's category to an image and, through categoryColor, to a background, so a
 * category looks the same here and on the Categories screen. ExpenseList hands each index to
 * ExpenseListItemContent with the current composer. ExpenseCard runs the shared ExpenseCardBody
 * lambda, which draws the image, the title over the subtitle, and the price on the right.
 */
package com.welribex.spendmate.Screens

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.welribex.spendmate.R
import com.welribex.spendmate.data.ExpenseEntity
import com.welribex.spendmate.ui.theme.Purple40
import com.welribex.spendmate.ui.theme.PurpleGrey40
import com.welribex.spendmate.ui.theme.blue
import com.welribex.spendmate.ui.theme.pink

/** Each category's background colour, shared by the expense cards and the Categories screen. */
fun categoryColor(category: String): Color = when (category) {
    "Food" -> pink
    "Travel" -> blue
    "Movie" -> Purple40
    else -> PurpleGrey40
}

/**
 * Matching is exact and case-sensitive; any other category, including the Other saved when none is
 * chosen, falls back to the other image and PurpleGrey40.
 */
fun ExpenseEntity.toExpenseItem() = ExpenseItem(
    title = title,
    subtitle = subtitle,
    price = price,
    imageRes = when (category) {
        "Food" -> R.drawable.food
        "Travel" -> R.drawable.travel
        "Movie" -> R.drawable.movie
        else -> R.drawable.other
    },
    backgroundColor = categoryColor(category)
)

@Composable
fun ExpenseList(items: List<ExpenseItem>, modifier: Modifier = Modifier) {
    // Items are spaced 8 dp apart; the caller's modifier sets the list's size, and HomeScreen and
    // AllScreen both pass weight(1f).
    LazyColumn(modifier = modifier, verticalArrangement = Arrangement.spacedBy(8.dp)) {
        // The list composes only the rows near the viewport, each by index, and
        // ExpenseListContentTypeLambda supplies the content type for each index from the item
        // list.
        items(
            count = items.size,
            contentType = ExpenseListContentTypeLambda(ExpenseListDefaultContentType.INSTANCE, items)
        ) { index ->
            ExpenseListItemContent(items).invoke(this, index, currentComposer, 0)
        }
    }
}

/**
 * ExpenseCard casts this value to ComposableLambda and calls it, so it has to stay a composable
 * lambda value rather than become a plain function.
 */
private val ExpenseCardBody: @Composable (String, String, String, Int, Color) -> Unit =
    { title, subtitle, price, imageRes, backgroundColor ->
        Card(
            modifier = Modifier.fillMaxWidth(),
            shape = RoundedCornerShape(12.dp),
            colors = CardDefaults.cardColors(containerColor = backgroundColor)
        ) {
            Row(modifier = Modifier.padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
                Image(
                    painter = painterResource(id = imageRes),
                    contentDescription = null,
                    modifier = Modifier.size(40.dp)
                )
                Spacer(modifier = Modifier.width(16.dp))
                // weight(1f) gives the title and subtitle the room between the 40 dp image and the
                // price, so a long title cannot push the price off the card.
                Column(modifier = Modifier.weight(1f)) {
                    Text(title, color = Color.White, fontSize = 16.sp, fontWeight = FontWeight.Bold)
                    Text(subtitle, color = Color.White, fontSize = 14.sp)
                }
                Text(price, color = Color.White, fontSize = 18.sp, fontWeight = FontWeight.Bold)
            }
        }
    }

/** Written in its compiled form, as ExpenseListItemContent calls it: runs the card body with the given composer. */
fun ExpenseCard(
    title: String,
    subtitle: String,
    price: String,
    imageRes: Int,
    backgroundColor: Color,
    composer: Composer,
    changed: Int
) {
    (ExpenseCardBody as ComposableLambda).invoke(title, subtitle, price, imageRes, backgroundColor, composer, changed)
}

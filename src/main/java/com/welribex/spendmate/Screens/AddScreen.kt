/*
 * Renders a form for entering one expense and saves it through ExpenseViewModel, with a banner ad
 * at the bottom. AddScreen keeps the amount, title, subtitle and chosen category in remembered
 * Compose state. On button press it builds an ExpenseEntity from those values plus today's date,
 * calls insert, and pops the navigation stack. CategoryCard holds no state of its own: it draws
 * whatever isSelected it is given and reports taps to AddScreen, which owns the selection.
 */
package com.welribex.spendmate.Screens

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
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
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.navigation.NavController
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.welribex.spendmate.R
import com.welribex.spendmate.data.ExpenseEntity
import com.welribex.spendmate.ui.theme.green
import com.welribex.spendmate.viewmodel.ExpenseViewModel
import java.time.LocalDate

/**
 * The NavController is used only to pop back, on both the arrow and the submit button, so this
 * screen expects to have been pushed onto an existing back stack.
 */
@Composable
fun AddScreen(navController: NavController, viewmodel:ExpenseViewModel){
    // Null means no category chosen yet, and no card shows as selected. Because of remember, all
    // four values survive recomposition but are lost when the screen leaves composition.
    var selectedCategory by remember { mutableStateOf<String?>(null) }
    // The amount stays a String from entry to storage and is passed to ExpenseEntity.price without
    // parsing.
    var amount by remember { mutableStateOf("") }
    var title by remember { mutableStateOf("") }
    var subtitle by remember { mutableStateOf("") }
    Column (
     modifier = Modifier.fillMaxSize().background(Color(0xFF242426)),
     verticalArrangement = Arrangement.Top,
     horizontalAlignment = Alignment.Start
    ){
        // The inner column adds the 24dp side margins while the outer one paints the full-screen
        // dark background.
        Column (
            modifier = Modifier.fillMaxSize().padding( top = 0.dp, bottom = 0.dp, start = 24.dp, end = 24.dp ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ){
            Spacer(modifier = Modifier.height(30.dp))
            Image(
                imageVector = Icons.Default.ArrowBack,
                contentDescription = "back",
                modifier = Modifier.size(30.dp).clickable {
                    // This leaves without saving, so anything typed is dropped.
                    navController.popBackStack()
                }
            )
            Spacer(modifier = Modifier.height(30.dp))
            // The Number keyboard only suggests digits. The filter in onValueChange is what
            // actually decides which text is stored.
            TextField(
                value = amount,
                onValueChange = {if(it.all { char -> char.isDigit() }){
                    // An edit is kept only if every character is a digit. For example "120" is
                    // accepted, while "12.5", "-3" or a pasted "12a" are rejected whole and the
                    // previous value stays. An empty string passes all(), so the field can be
                    // cleared.
                    amount = it
                } },
                modifier = Modifier.fillMaxWidth(),
                textStyle = TextStyle(
                    color = Color.White,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold,
                ),
                label = {
                    Text(
                        text = "Expense Amount",
                        color = Color.White,
                        modifier = Modifier.padding(start = 2.dp).padding(0.dp)
                    )
                },
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Number
                ),
                colors = TextFieldDefaults.colors(
                    focusedContainerColor = Color.Transparent,
                    unfocusedContainerColor = Color.Transparent,
                )
            )
            Spacer(Modifier.height(30.dp))
            TextField(
                value = title,
                onValueChange = { title = it },
                modifier = Modifier.fillMaxWidth(),
                textStyle = TextStyle(
                    color = Color.White,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold,
                ),
                label = {
                    Text(
                        text = "Title (eg : myfoods)",
                        color = Color.White,
                        modifier = Modifier.padding(start = 2.dp).padding(0.dp)
                    )
                },
                colors = TextFieldDefaults.colors(
                    focusedContainerColor = Color.Transparent,
                    unfocusedContainerColor = Color.Transparent,
                )
            )
            Spacer(Modifier.height(30.dp))
            // maxLines = 2 limits how many lines the field shows, not how much text subtitle can
            // hold.
            TextField(
                value = subtitle,
                onValueChange = { subtitle = it },
                modifier = Modifier.fillMaxWidth(),
                textStyle = TextStyle(
                    color = Color.White,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold,
                ),
                label = {
                    Text(
                        text = "Subtitle (eg : add park food)",
                        color = Color.White,
                        modifier = Modifier.padding(start = 2.dp).padding(0.dp)
                    )
                },
                maxLines = 2,
                colors = TextFieldDefaults.colors(
                    focusedContainerColor = Color.Transparent,
                    unfocusedContainerColor = Color.Transparent,
                )
            )
            Spacer(Modifier.height(30.dp))
            // SpaceBetween spreads the four fixed 70dp cards across the row, so the gaps depend on
            // the width of the screen.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top
            ) {
                // Each card compares its own literal with selectedCategory, so at most one card is
                // highlighted. Tapping a card that is already selected sets the same value again,
                // so a choice can be changed but not cleared.
                CategoryCard(
                    category = "Food",
                    isSelected = selectedCategory == "Food",
                    onClick = { selectedCategory = "Food" }
                )

                CategoryCard(
                    category = "Travel",
                    isSelected = selectedCategory == "Travel",
                    onClick = { selectedCategory = "Travel" }
                )

                CategoryCard(
                    category = "Other",
                    isSelected = selectedCategory == "Other",
                    onClick = { selectedCategory = "Other" }
                )

                CategoryCard(
                    category = "Movie",
                    isSelected = selectedCategory == "Movie",
                    onClick = { selectedCategory = "Movie" }
                )
            }
            Spacer(modifier = Modifier.height(50.dp))
            // On each press the values exactly as they are at that moment are inserted, with no
            // checks. Empty title, subtitle or amount go in as empty strings, and a missing
            // category becomes "Other". For example, a press with only "50" typed stores price
            // "50", category "Other" and today's date. Two presses before navigation finishes
            // would insert twice.
            Button(
                onClick = {
                    val currentDate = LocalDate.now()
                    val newExpenseentity = ExpenseEntity(
                        title = title,
                        subtitle = subtitle,
                        category = selectedCategory ?: "Other",
                        date = currentDate,
                        price = amount
                    )
                    viewmodel.insert(newExpenseentity)
                    navController.popBackStack()
                }
                    ,
                modifier = Modifier.fillMaxWidth(),
                colors = ButtonDefaults.buttonColors(
                    containerColor = green
                )
            ){
                // The Row places the label and the plus icon side by side, centered vertically,
                // inside the button.
                Row(
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text("Add Expense", color = Color(0xFF102522), fontSize = 16.sp, fontWeight = FontWeight.Bold)
                    Spacer(modifier = Modifier.width(12.dp))
                    // contentDescription is null, so accessibility services treat the icon as
                    // decoration and read only the "Add Expense" text.
                    Image(
                        painter = painterResource(id = R.drawable.pluslog),
                        contentDescription = null,
                        modifier = Modifier.size(24.dp)
                    )
                }
            }
            Spacer(modifier = Modifier.height(10.dp))
            // The ad sits inside the same column as the form, below the button and between two
            // 10dp spacers.
            BannerAdView()
            Spacer(modifier = Modifier.height(10.dp))
        }
    }
}
/**
 * AndroidView calls factory once to create the AdView and keeps that same view across
 * recompositions. The update block then runs on that view and sends a new AdRequest each time
 * Compose invokes it, on top of the request already made in factory.
 */
@Composable
fun BannerAdView() {
    AndroidView(
        factory = { ctx ->
            AdView(ctx).apply {
                // The ad size has to be set on a new AdView before the first loadAd call.
                setAdSize(AdSize.BANNER)
                setAdUnitId("YOUR_AD_UNIT_ID")
                loadAd(AdRequest.Builder().build())
            }
        },
        update = { adView ->
            adView.loadAd(AdRequest.Builder().build())
        }
    )
}
/**
 * Draws one fixed-size category chip. The caller decides whether it is selected and what a tap
 * does.
 */
@Composable
fun CategoryCard(category: String, isSelected: Boolean, onClick: () -> Unit) {
    // A selected chip gets the green theme background with dark text. An unselected one gets dark
    // gray with white text, so the text stays readable in both states.
    val cardColor = if (isSelected) green else Color.DarkGray
    val textColor = if (isSelected) Color(0xFF242426) else Color.White

    // The clickable modifier on the card's fixed 70x40dp size makes the whole chip respond to
    // taps, not just the text.
    Card(
        modifier = Modifier.size(70.dp, 40.dp).clickable { onClick() },
        shape = RoundedCornerShape(8.dp),
        colors = CardDefaults.cardColors(containerColor = cardColor)
    ) {
        // Card content is laid out in a ColumnScope, which is why weight(1f) applies here and
        // stretches the Box to the card's height. The Text's 15dp start padding then shifts the
        // label right of true center.
        Box(
            modifier = Modifier.padding(vertical = 4.dp).weight(1f),
            contentAlignment = Alignment.Center
        ) {  Text(
                text = category,
                color = textColor,
                modifier = Modifier.align(Alignment.Center).padding(start = 15.dp),
                fontWeight = FontWeight.Bold,
                fontSize = 14.sp
            )}
    }
}

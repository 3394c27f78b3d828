/*
 * Shows every saved expense under a search field and narrows the list by title as the user types.
 * The expense list comes from the view model's LiveData as Compose state, while the query lives
 * only in this composable. Each recomposition filters the current list by the query and turns the
 * matches into cards for ExpenseList.
 */
package com.welribex.spendmate.Screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.welribex.spendmate.viewmodel.ExpenseViewModel

@Composable
fun AllScreen(navController: NavController, viewModel: ExpenseViewModel) {
    // Until the LiveData delivers its first list, the screen draws an empty one.
    val expenses by viewModel.allExpenses.observeAsState(emptyList())
    var searchQuery by remember { mutableStateOf("") }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Color(0xFF242426))
            .padding(16.dp)
    ) {
        // The keyboard's Search key hands its action to KeyboardHideLambda, but the list does not
        // wait for it, since filtering follows each change to searchQuery.
        TextField(
            value = searchQuery,
            onValueChange = SearchQueryLambda { searchQuery = it },
            modifier = Modifier.fillMaxWidth(),
            textStyle = TextStyle(color = Color.White),
            label = { Text("Search by title", color = Color.White) },
            singleLine = true,
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
            keyboardActions = KeyboardActions(onSearch = KeyboardHideLambda(LocalSoftwareKeyboardController.current)),
            colors = TextFieldDefaults.colors(
                focusedContainerColor = Color.Transparent,
                unfocusedContainerColor = Color.Transparent,
            )
        )
        Spacer(modifier = Modifier.height(16.dp))
        // Matching ignores case and an empty query matches every title, so "COFFEE" keeps "Morning
        // coffee" and "Coffee beans" but drops "Train ticket"; weight(1f) gives the list the
        // height left below the field.
        ExpenseList(
            expenses.filter { it.title.contains(searchQuery, ignoreCase = true) }.map { it.toExpenseItem() },
            Modifier.weight(1f)
        )
    }
}

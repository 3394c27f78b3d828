/*
 * The start screen: a heading, two rows of buttons that open the other screens or ask to reset,
 * and every saved expense as a card. Expenses arrive from the view model's LiveData as Compose
 * state. showResetDialog, local to this composable, decides whether the confirmation dialog is
 * drawn, and only the dialog's confirm path calls deleteAll on the view model.
 */
package com.welribex.spendmate.Screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import com.welribex.spendmate.navigation.NavigationItem
import com.welribex.spendmate.ui.theme.green
import com.welribex.spendmate.viewmodel.ExpenseViewModel

@Composable
fun HomeScreen(navController: NavController, viewModel: ExpenseViewModel) {
    val expenses by viewModel.allExpenses.observeAsState(emptyList())
    // Held with remember only, so a recreated activity starts with the dialog closed.
    var showResetDialog by remember { mutableStateOf(false) }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Color(0xFF242426))
            .padding(16.dp)
    ) {
        Text("My Expenses", color = Color.White, fontSize = 24.sp, fontWeight = FontWeight.Bold)
        Spacer(modifier = Modifier.height(16.dp))
        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            HomeButton("Add") { navController.navigate(NavigationItem.Add.route) }
            HomeButton("All") { navController.navigate(NavigationItem.All.route) }
            HomeButton("Visual") { navController.navigate(NavigationItem.Visual.route) }
        }
        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            HomeButton("Categories") { navController.navigate(NavigationItem.Categories.route) }
            // Reset deletes nothing by itself; it only opens the dialog below.
            HomeButton("Reset") { showResetDialog = true }
        }
        Spacer(modifier = Modifier.height(16.dp))
        // weight(1f) gives the list whatever height the heading and buttons leave, so it scrolls
        // within that space.
        ExpenseList(expenses.map { it.toExpenseItem() }, Modifier.weight(1f))
    }

    // Drawn after the Column so the dialog sits over the screen; confirming deletes every row and
    // then closes, while Cancel or a dismiss request closes it without touching data.
    if (showResetDialog) {
        ResetConfirmationDialog(
            onConfirm = {
                viewModel.deleteAll()
                showResetDialog = false
            },
            onDismiss = { showResetDialog = false }
        )
    }
}

/**
 * RowScope is needed for weight(1f), which splits a row's width equally among its buttons: three
 * in the first row, two in the second.
 */
@Composable
private fun RowScope.HomeButton(label: String, onClick: () -> Unit) {
    Button(
        onClick = onClick,
        modifier = Modifier.weight(1f),
        colors = ButtonDefaults.buttonColors(containerColor = green)
    ) {
        Text(label, color = Color(0xFF102522), fontWeight = FontWeight.Bold)
    }
}

@Composable
fun ResetConfirmationDialog(onConfirm: () -> Unit, onDismiss: () -> Unit) {
    // The Cancel button and a dismiss request both go through ResetConfirmationDismissLambda with
    // the same onDismiss.
    AlertDialog(
        onDismissRequest = ResetConfirmationDismissLambda(onDismiss),
        title = { Text("Reset") },
        text = { Text("Delete every expense?") },
        confirmButton = { TextButton(onClick = ResetConfirmationConfirmLambda(onConfirm)) { Text("Delete") } },
        dismissButton = { TextButton(onClick = ResetConfirmationDismissLambda(onDismiss)) { Text("Cancel") } }
    )
}

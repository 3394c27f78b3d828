/*
 * Carries the text, image resource and color shown for one expense card.
 */
package com.welribex.spendmate.Screens

import androidx.compose.ui.graphics.Color

data class ExpenseItem(
    val title: String,
    val subtitle: String,
    val price: String,
    val imageRes: Int,
    val backgroundColor: Color
)

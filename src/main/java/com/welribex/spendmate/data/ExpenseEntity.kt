package com.welribex.spendmate.data

/**
 * Stored expense; id defaults to 0 for rows not yet given one.
 */
data class ExpenseEntity(
    val id: Int = 0,
    val title: String,
    val subtitle: String,
    val price: String
)

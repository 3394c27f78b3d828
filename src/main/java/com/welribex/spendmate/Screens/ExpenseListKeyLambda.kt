/*
 * Maps a list index to the key that the key function returns for that item.
 */
package com.welribex.spendmate.Screens

import kotlin.jvm.internal.Lambda

class ExpenseListKeyLambda(private val key: Function1<ExpenseItem, Any>, private val items: List<ExpenseItem>) : Lambda<Any?>(1),
    Function1<Int, Any?> {
    override fun invoke(index: Int) = key.invoke(items[index])
}

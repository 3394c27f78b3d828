/*
 * Turns an item-to-content-type function into an index-to-content-type function by looking up the
 * item in items.
 */
package com.welribex.spendmate.Screens

import kotlin.jvm.internal.Lambda

class ExpenseListContentTypeLambda(private val contentType: Function1<ExpenseItem, *>, private val items: List<ExpenseItem>) : Lambda<Any?>(1),
    Function1<Int, Any?> {
    override fun invoke(index: Int) = contentType.invoke(items[index])
}

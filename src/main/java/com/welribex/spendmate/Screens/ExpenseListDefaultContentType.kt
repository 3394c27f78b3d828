/*
 * A one-argument function that returns null for any input, shared through a single INSTANCE.
 */
package com.welribex.spendmate.Screens

import kotlin.jvm.internal.Lambda

class ExpenseListDefaultContentType : Lambda<Void?>(1),
    Function1<Any?, Void?> {
    override fun invoke(item: Any?) = null

    companion object {
        @JvmField
        val INSTANCE = ExpenseListDefaultContentType()
    }
}

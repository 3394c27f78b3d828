package com.welribex.spendmate.Screens

import kotlin.Unit
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

/**
 * Forwards each new search text to onSearchQueryChanged unchanged.
 */
private class SearchQueryLambda(private val onSearchQueryChanged: (String) -> Unit) : Lambda<Unit>(1),
    Function1<String, Unit> {
    override fun invoke(newValue: String) {
        onSearchQueryChanged(newValue)
    }
}

/*
 * Passes each new search text to onSearchQueryChanged without changing it.
 */
package com.welribex.spendmate.Screens

import kotlin.jvm.internal.Lambda

class SearchQueryLambda(private val onSearchQueryChanged: (String) -> Unit) : Lambda<Unit>(1),
    Function1<String, Unit> {
    override fun invoke(newValue: String) {
        onSearchQueryChanged(newValue)
    }
}

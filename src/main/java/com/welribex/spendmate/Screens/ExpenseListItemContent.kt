/*
 * Draws one row of a lazy list by reading the ExpenseItem at the given index from items and
 * passing its fields to ExpenseCard. Before drawing, it merges into a dirty value whether the
 * scope or the index changed. When the composer allows skipping, the body is skipped and nothing
 * is drawn or traced. The trace start and end calls surround the card only while tracing is in
 * progress.
 */
package com.welribex.spendmate.Screens

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.sourceInformation
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import kotlin.jvm.internal.Lambda

class ExpenseListItemContent(private val items: List<ExpenseItem>) : Lambda<Unit>(4),
    Function4<LazyItemScope, Int, Composer, Int, Unit> {
    override fun invoke(
        scope: LazyItemScope,
        index: Int,
        composer: Composer,
        changed: Int
    ) {
        sourceInformation(composer, "C145@6530L22:LazyDsl.kt#428nma")
        // dirty starts from the caller's flags; each check below asks the composer only when the
        // caller left that field's bits at zero.
        var dirty = changed
        if ((changed and 0xe) == 0) {
            dirty = (if (composer.changed(scope)) 4 else 2) or changed
        }
        if ((changed and 0x70) == 0) {
            dirty = dirty or (if (composer.changed(index)) 32 else 16)
        }
        // Skip recomposition when neither the scope nor the index changed
        if ((dirty and 0x2db) == 146 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(
                    -632812321,
                    dirty,
                    -1,
                    "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:144)"
                )
            }
            // The index must lie within items, or this lookup throws.
            val item = items[index]
            ExpenseCard(
                item.title,
                item.subtitle,
                item.price,
                item.imageRes,
                item.backgroundColor,
                composer,
                0
            )
            // Closes the trace section opened above, under the same isTraceInProgress check.
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}

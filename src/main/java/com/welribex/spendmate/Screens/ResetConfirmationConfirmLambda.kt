/*
 * Wraps a confirm callback as a no-argument function that forwards to it.
 */
package com.welribex.spendmate.Screens

import kotlin.jvm.internal.Lambda

class ResetConfirmationConfirmLambda(private val onConfirm: Function0<Unit>) : Lambda<Unit>(0),
    Function0<Unit> {
    override fun invoke() = onConfirm()
}

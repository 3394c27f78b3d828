/*
 * Wraps a dismiss callback so that invoking it simply calls onDismiss.
 */
package com.welribex.spendmate.Screens

import kotlin.jvm.internal.Lambda

class ResetConfirmationDismissLambda(private val onDismiss: Function0<Unit>) : Lambda<Unit>(0),
    Function0<Unit> {
    override fun invoke() = onDismiss()
}

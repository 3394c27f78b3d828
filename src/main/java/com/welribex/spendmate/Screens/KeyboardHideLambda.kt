/*
 * A keyboard action handler that hides the software keyboard and ignores the action scope.
 */
package com.welribex.spendmate.Screens

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.platform.SoftwareKeyboardController
import kotlin.jvm.internal.Lambda

class KeyboardHideLambda(private val keyboardController: SoftwareKeyboardController?) : Lambda<Unit>(
    1
), Function1<KeyboardActionScope, Unit> {
    override fun invoke(scope: KeyboardActionScope) {
        // A null controller makes the action do nothing.
        keyboardController?.hide()
    }
}

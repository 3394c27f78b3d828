/*
 * Fixed ARGB color constants. The 80 set feeds the theme's dark fallback scheme and the 40 set its
 * light one.
 */
package com.welribex.spendmate.ui.theme

import androidx.compose.ui.graphics.Color

val Purple80 = Color(0xFFD0BCFF)
val PurpleGrey80 = Color(0xFFCCC2DC)
val Pink80 = Color(0xFFEFB8C8)

val blue = Color(0xFF1774CF)
val green = Color(0xFF1BD4A0)
val pink = Color(0xFFFD5B96)
val Purple40 = Color(0xFF6650a4)
val PurpleGrey40 = Color(0xFF625b71)
val Pink40 = Color(0xFF7D5260)

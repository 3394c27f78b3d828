/*
 * Lists the app's destinations. Each constant's name becomes a route string, so renaming a
 * constant changes its route.
 */
package com.welribex.spendmate.navigation

enum class Screen{
        Home,
        Add,
        Categories,
        All,
        Visual
}

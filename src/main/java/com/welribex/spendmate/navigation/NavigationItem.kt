/*
 * Wraps each Screen constant as a navigation route, using the enum constant's name as the route
 * string.
 */
package com.welribex.spendmate.navigation

sealed class NavigationItem(val route:String){
        object Home:NavigationItem(Screen.Home.name)
        object Add:NavigationItem(Screen.Add.name)
        object Categories:NavigationItem(Screen.Categories.name)
        object All:NavigationItem(Screen.All.name)
        object Visual:NavigationItem(Screen.Visual.name)
}

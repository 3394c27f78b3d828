/*
 * Builds the app's navigation graph by registering five screens, each under the route string of a
 * NavigationItem. One ExpenseViewModel is obtained before the graph and passed to every screen, so
 * they all read and change the same expense state.
 */
package com.welribex.spendmate.navigation

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import com.welribex.spendmate.Screens.AddScreen
import com.welribex.spendmate.Screens.AllScreen
import com.welribex.spendmate.Screens.Categories
import com.welribex.spendmate.Screens.HomeScreen
import com.welribex.spendmate.Screens.VisualScreen
import com.welribex.spendmate.viewmodel.ExpenseViewModel

/**
 * The startDestination value must equal one of the routes registered below, or NavHost cannot
 * resolve its first screen.
 */
@Composable
fun AppNavHost(
    modifier: Modifier = Modifier,
    navController: NavHostController,
    startDestination: String = NavigationItem.Home.route
){
    // This instance is created outside NavHost, so it is scoped to the enclosing owner rather than
    // to each destination, and every screen shares it.
    val expenseViewModel:ExpenseViewModel = viewModel()
    NavHost(
        modifier = modifier,
        navController = navController,
        startDestination = startDestination
    ){
        composable(NavigationItem.Home.route){
            HomeScreen(navController,expenseViewModel)
        }
        composable(NavigationItem.Add.route){
            AddScreen(navController,expenseViewModel)
        }
        composable(NavigationItem.Categories.route){
            Categories(navController,expenseViewModel)
        }
        composable(NavigationItem.All.route){
            AllScreen(navController=navController,expenseViewModel)
        }
        composable(NavigationItem.Visual.route){
            VisualScreen(navController=navController,expenseViewModel)
        }
    }
}

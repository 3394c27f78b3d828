/*
 * Starts the app's Compose UI: the activity sets SpendMateTheme as its content and places
 * AppNavHost inside it, with a navigation controller remembered across recompositions.
 */
package com.welribex.spendmate

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.navigation.compose.rememberNavController
import com.welribex.spendmate.navigation.AppNavHost
import com.welribex.spendmate.ui.theme.SpendMateTheme

class MainActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            SpendMateTheme {
                AppNavHost(navController = rememberNavController())
            }
        }
    }
}

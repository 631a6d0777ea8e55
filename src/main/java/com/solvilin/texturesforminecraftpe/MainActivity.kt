/*
 * Hosts the whole app in one activity: Compose content inside MinecraftTheme, with a Voyager
 * navigator whose first screen is SplashScreen. View models come from the application's AppGraph
 * rather than the default factory.
 */
package com.solvilin.texturesforminecraftpe

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.lifecycle.ViewModelProvider
import cafe.adriel.voyager.navigator.Navigator
import com.solvilin.texturesforminecraftpe.screens.start.SplashScreen
import com.solvilin.texturesforminecraftpe.ui.theme.MinecraftTheme

class MainActivity : ComponentActivity() {
    // Every screen's getViewModel asks this factory, as with a Hilt activity.
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = (application as MinecraftApp).graph

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            MinecraftTheme {
                // The navigator keeps the back stack of screens, and SplashScreen is its root.
                Navigator(SplashScreen())
            }
        }
    }
}

/*
 * Shows a splash screen whose progress rises in tenth steps at random intervals, then replaces
 * itself in the navigator with the home screen or the age screen, depending on a stored flag.
 * Progress is Compose state read by SplashScreenContent, so each step redraws it.
 */
package com.solvilin.texturesforminecraftpe.screens.start

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalContext
import cafe.adriel.voyager.androidx.AndroidScreen
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import com.solvilin.texturesforminecraftpe.LocalPrefsDataSource
import com.solvilin.texturesforminecraftpe.screens.home.HomeScreen
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SplashScreen : AndroidScreen() {

    @Composable
    override fun Content() {
        var progress by remember { mutableStateOf(0f) }
        val navigator = LocalNavigator.currentOrThrow
        val prefs = LocalPrefsDataSource(LocalContext.current)

        // The key is a constant, so recomposition caused by progress changes does not restart this
        // effect.
        LaunchedEffect(key1 = false) {
            launch {
                while (progress < 1f) {
                    progress += 0.1f
                    // Each pause lasts 0 to 200 ms, so about ten steps take at most roughly two
                    // seconds.
                    delay((0L..200L).random())
                }
                // Only the first launch asks for the age; its confirm stores IS_NOT_FIRST.
                navigator.replace(if (prefs.isNotNull(prefs.IS_NOT_FIRST)) HomeScreen() else AgeScreen())
            }
        }

        SplashScreenContent(progress)
    }
}

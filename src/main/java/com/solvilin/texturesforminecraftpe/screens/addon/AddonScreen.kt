/*
 * Voyager screen for one addon: it gets a Hilt-provided view model, starts that model's loading
 * keyed to the addon id, and passes the model, addon and navigator to the content composable.
 */
package com.solvilin.texturesforminecraftpe.screens.addon

import android.os.Parcelable

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier

import cafe.adriel.voyager.androidx.AndroidScreen
import cafe.adriel.voyager.hilt.getViewModel
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow

import com.solvilin.texturesforminecraftpe.models.addon.Addon

import kotlinx.parcelize.Parcelize

@Parcelize
data class AddonScreen(
    val addon: Addon
) : AndroidScreen(), Parcelable {

    @Composable
    override fun Content() {
        val addonViewModel = getViewModel<AddonViewModel>()
        // Keyed on addon.id, so this reruns only when a different addon is shown, not on every
        // recomposition.
        LaunchedEffect(addon.id) {
            addonViewModel.initViewModel()
        }
        LaunchedEffect(addon.id) {
            addonViewModel.getRecommendation(addon.category_id.toString())
        }
        // Throws if no navigator is provided in the composition.
        val nav = LocalNavigator.currentOrThrow
        AddonScreenContent(
            viewModel = addonViewModel, addon = addon,
            modifier = Modifier.fillMaxSize(),
            nav = nav,
        )
    }

}

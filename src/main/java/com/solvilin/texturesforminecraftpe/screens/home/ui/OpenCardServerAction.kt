/*
 * Returns a click handler that pushes CardServerScreen(server, index) when invoked; with a null
 * navigator it does nothing.
 */
package com.solvilin.texturesforminecraftpe.screens.home.ui

import cafe.adriel.voyager.navigator.Navigator
import com.solvilin.texturesforminecraftpe.models.servers.Server
import com.solvilin.texturesforminecraftpe.screens.servers.card.CardServerScreen

fun OpenCardServerAction(
    navigator: Navigator?,
    server: Server,
    index: Int
): () -> Unit {
    return {
        navigator?.push(CardServerScreen(server, index))
    }
}

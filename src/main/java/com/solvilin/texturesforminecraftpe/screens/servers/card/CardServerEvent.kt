package com.solvilin.texturesforminecraftpe.screens.servers.card

/**
 * One-off events of the server card, shown once each.
 */
sealed class CardServerEvent {
    /**
     * CardServerScreen shows the text as a long toast.
     */
    data class Toast(val text: String) : CardServerEvent()
}

package com.solvilin.texturesforminecraftpe.screens.servers.card

// Default per-item lambda for lazy items: yields null for every item.
object ServerContentItemsDefault:
    (Any?) -> Nothing? {
    override fun invoke(
        item: Any?
    ): Nothing? = null
}

package com.solvilin.texturesforminecraftpe.screens.home.ui

// The item is looked up, but there is no content type for it.
fun IndexedItemNoKey(items: List<Any?>, index: Int): Void? {
    // The lookup still throws on a bad index before null is returned.
    items[index]
    return null
}

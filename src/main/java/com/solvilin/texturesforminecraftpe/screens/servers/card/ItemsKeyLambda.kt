/*
 * Turns a per-item key function into an index-based key lookup over a fixed list.
 */
package com.solvilin.texturesforminecraftpe.screens.servers.card

private class ItemsKeyLambda(
    private val key:   (Any) -> Any,
    private val items: List<Any>
) : (Int) -> Any {
    override fun invoke(index: Int): Any {
        return key(items[index])
    }
}

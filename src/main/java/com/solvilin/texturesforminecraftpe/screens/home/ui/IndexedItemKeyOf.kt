/*
 * Passes index and items[index] to key and returns its result.
 */
package com.solvilin.texturesforminecraftpe.screens.home.ui

fun IndexedItemKeyOf(key: (Int, Any?) -> Any, items: List<Any?>, index: Int): Any = key(index, items[index])

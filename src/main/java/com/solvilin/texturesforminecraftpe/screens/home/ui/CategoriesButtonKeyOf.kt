/*
 * Passes items[index] to key and returns the result.
 */
package com.solvilin.texturesforminecraftpe.screens.home.ui

fun CategoriesButtonKeyOf(key: (Any?) -> Any, items: List<Any?>, index: Int): Any = key(items[index])

/*
 * Returns contentType applied to items[index]; an out-of-range index throws.
 */
package com.solvilin.texturesforminecraftpe.screens.home.ui

fun CategoriesButtonContentTypeOf(contentType: (Any?) -> Any?, items: List<Any?>, index: Int): Any? =
    contentType(items[index])

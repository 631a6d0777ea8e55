/*
 * Always returns null, whatever item it gets; Void? allows nothing else.
 */
package com.solvilin.texturesforminecraftpe.screens.home.ui

fun CategoriesButtonNoKey(item: Any?): Void? = null

/*
 * Calls span with this scope as receiver on items[index] and returns its GridItemSpan; an
 * out-of-range index throws.
 */
package com.solvilin.texturesforminecraftpe.screens.home.ui

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

fun LazyGridItemSpanScope.CategoriesButtonSpanOf(
    span: LazyGridItemSpanScope.(Any?) -> GridItemSpan,
    items: List<Any?>,
    index: Int,
): GridItemSpan = span(this, items[index])

/*
 * Draws one CategoryButton for items[index], wrapped in key(category.id) so Compose matches its
 * state to that category rather than its position.
 */
package com.solvilin.texturesforminecraftpe.screens.home.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import com.solvilin.texturesforminecraftpe.models.RootCategory

@Composable
fun CategoriesButtonItem(
    items: List<RootCategory>,
    index: Int,
    onClick: (RootCategory) -> Unit,
) {
    val category = items[index]
    key(category.id) {
        CategoryButton(
            onClick = onClick,
            category = category,
        )
    }
}

/*
 * Holds reusable composable lambdas that draw the favorite screen's back and search icons, which
 * can be passed to slots that expect content.
 */
package com.solvilin.texturesforminecraftpe.screens.favorite

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.solvilin.texturesforminecraftpe.R

internal object FavoriteScreenIcons {
   val backIcon: @Composable () -> Unit = {
      Icon(
         imageVector = Icons.Filled.ArrowBack,
         contentDescription = "backIcon"
      )
   }

   /**
    * The search icon is tinted with the theme's onPrimary color and gets 16dp of vertical padding.
    */
   val searchIcon: @Composable () -> Unit = {
      Icon(
         painter = painterResource(id = R.drawable.ic_search),
         contentDescription = "search",
         modifier = Modifier.padding(horizontal = 0.dp, vertical = 16.dp),
         tint = MaterialTheme.colorScheme.onPrimary
      )
   }
}

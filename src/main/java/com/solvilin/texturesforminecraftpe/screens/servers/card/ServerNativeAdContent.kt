/*
 * Shows a native ad as a lazy-list item, but only when an ad is loaded and may be shown; otherwise
 * the item emits nothing.
 */
package com.solvilin.texturesforminecraftpe.screens.servers.card

import android.content.Context

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView

import com.appodeal.ads.NativeAd

internal class ServerNativeAdContent(
    private val context: Context,
    private val nativeAd: MutableState<NativeAd?>
) {

    @Composable
    fun LazyItemScope.Content() {
        // Reading nativeAd.value here makes the item recompose when the ad state changes; canShow
        // is checked for the "nativeblock" placement.
        if(nativeAd.value != null && nativeAd.value!!.canShow(context, "nativeblock"))
        // The factory builds the Android view once, when it first enters composition.
        AndroidView(
            modifier = Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp),
            factory = ServerNativeAdViewFactory(context, nativeAd)
        )
    }
}

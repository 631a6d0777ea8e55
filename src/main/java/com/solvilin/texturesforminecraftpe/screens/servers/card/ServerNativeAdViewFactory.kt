/*
 * Creates the Android view that hosts a native ad and binds the loaded ad to it; AndroidView uses
 * it as its factory.
 */
package com.solvilin.texturesforminecraftpe.screens.servers.card

import android.content.Context

import androidx.compose.runtime.MutableState

import com.appodeal.ads.NativeAd
import com.appodeal.ads.nativead.NativeAdViewContentStream

import com.solvilin.texturesforminecraftpe.R

internal class ServerNativeAdViewFactory(
    private val context: Context,
    private val nativeAd: MutableState<NativeAd?>
): (Context) -> NativeAdViewContentStream {
    /**
     * it is the context passed by AndroidView; the color is read from the constructor's context.
     */
    override fun invoke(it: Context): NativeAdViewContentStream {
        return NativeAdViewContentStream(it).apply {
            setAdAttributionTextColor(context.getColor(R.color.native_ad))
            // nativeAd.value must be non-null here; ServerNativeAdContent checks this before
            // building the view.
            registerView(nativeAd.value!!)
        }
    }
}

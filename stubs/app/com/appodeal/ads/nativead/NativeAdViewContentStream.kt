// Stand-in for the Appodeal ads SDK's native ad view, which no registry serves here: an empty view
// with the calls the app makes; with no ad network there is nothing to show in it.
package com.appodeal.ads.nativead

import android.content.Context
import android.widget.FrameLayout
import com.appodeal.ads.NativeAd

class NativeAdViewContentStream(context: Context) : FrameLayout(context) {
    fun setAdAttributionTextColor(color: Int) {}

    /**
     * Does nothing in this stub; the SDK's call binds the ad to the view.
     */
    fun registerView(nativeAd: NativeAd) {}
}

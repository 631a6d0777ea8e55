// Stand-in for the Appodeal ads SDK's native ad, which no registry serves here. There is no ad
// network behind it, so no ad is ever loaded and callers keep their "no ad" path.
package com.appodeal.ads

import android.content.Context

interface NativeAd {
    fun canShow(context: Context, placement: String): Boolean
}

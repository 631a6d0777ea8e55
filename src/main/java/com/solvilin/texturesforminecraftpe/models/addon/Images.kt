/*
 * A hand-written Parcelable that holds the URL of one gallery picture. writeToParcel stores only
 * that string and Creator reads it back from the same position, so a null URL comes back as null.
 */
package com.solvilin.texturesforminecraftpe.models.addon

import android.os.Parcel
import android.os.Parcelable

/**
 * One picture of an addon's gallery.
 */
data class Images(
    val original_url: String? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Images> = Creator()
    }

    class Creator : Parcelable.Creator<Images> {
        override fun createFromParcel(parcel: Parcel): Images {
            return Images(parcel.readString())
        }

        override fun newArray(size: Int): Array<Images?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(original_url)
    }
}

/*
 * Carries an addon's two nullable counters across a Parcel by hand. writeToParcel puts an int flag
 * before each counter: 0 for null, or 1 followed by the long. Creator reads them back in the same
 * order, so the two sides must change together.
 */
package com.solvilin.texturesforminecraftpe.models.addon

import android.os.Parcel
import android.os.Parcelable

/**
 * Counters of an addon, as the server keeps them.
 */
data class Stat(
    val downloads: Long? = null,
    val favorites: Long? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Stat> = Creator()
    }

    class Creator : Parcelable.Creator<Stat> {
        override fun createFromParcel(parcel: Parcel): Stat {
            // Each counter is preceded by its presence flag, in the order writeToParcel uses.
            val downloads = if (parcel.readInt() == 0) null else parcel.readLong()
            val favorites = if (parcel.readInt() == 0) null else parcel.readLong()
            return Stat(downloads, favorites)
        }

        override fun newArray(size: Int): Array<Stat?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Example: downloads = 5 and favorites = null write 1, 5L, 0, which is three values in all.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (downloads == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(downloads)
        }
        if (favorites == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(favorites)
        }
    }
}

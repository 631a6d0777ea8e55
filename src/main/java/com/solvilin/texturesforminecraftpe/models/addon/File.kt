package com.solvilin.texturesforminecraftpe.models.addon

import android.os.Parcel
import android.os.Parcelable

/**
 * The downloadable file of an addon; size is in bytes.
 */
data class File(
    val url: String? = null,
    val size: Long? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<File> = Creator()
    }

    class Creator : Parcelable.Creator<File> {
        override fun createFromParcel(parcel: Parcel): File {
            // Mirrors writeToParcel: the size carries a presence flag, the url does not.
            val url = parcel.readString()
            val size = if (parcel.readInt() == 0) null else parcel.readLong()
            return File(url, size)
        }

        override fun newArray(size: Int): Array<File?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * The write order here is the parcel format. For example, File("u", 2048) writes "u", 1, 2048,
     * and File(null, null) writes null, 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(url)
        // writeLong cannot carry null, so a 0 flag marks a missing size.
        if (size == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(size)
        }
    }
}

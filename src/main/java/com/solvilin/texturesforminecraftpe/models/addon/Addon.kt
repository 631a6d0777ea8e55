/*
 * Carries one add-on's catalogue fields as an immutable, Compose-stable value and writes it into
 * an Android Parcel by hand. writeToParcel emits the fields in a fixed order and puts a 0/1
 * presence int before each nullable value that is not a string. Creator.createFromParcel reads
 * them back in exactly that order, so any field change must be made in both places.
 */
package com.solvilin.texturesforminecraftpe.models.addon

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.Stable
import java.util.LinkedHashMap

@Stable
@Immutable
data class Addon(
    val category_id: Int? = null,
    val description: String? = null,
    val file: File? = null,
    val id: Int? = null,
    val images: Map<String, Images>? = null,
    val name: String? = null,
    val thumbnail: String? = null,
    val stat: Stat? = null,
    val version: String? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Addon> = Creator()
    }

    class Creator : Parcelable.Creator<Addon> {
        override fun createFromParcel(parcel: Parcel): Addon {
            // Each 0/1 flag is read before its value, in the same sequence writeToParcel uses; a
            // flag of 0 leaves the field null and skips the value read.
            val categoryId = if (parcel.readInt() == 0) null else parcel.readInt()
            val description = parcel.readString()
            val file = if (parcel.readInt() == 0) null else File.CREATOR.createFromParcel(parcel)
            val id = if (parcel.readInt() == 0) null else parcel.readInt()
            // The map layout is a flag, then the entry count, then a key and an Images for each
            // entry. For two entries the stream holds 1, 2, key, Images, key, Images, and
            // LinkedHashMap keeps that order.
            val images =
                if (parcel.readInt() == 0) null
                else parcel.readInt().let { imagesSize ->
                    LinkedHashMap<String?, Images>(imagesSize).also {
                        for (i in 0 until imagesSize) {
                            it[parcel.readString()] = Images.CREATOR.createFromParcel(parcel)
                        }
                    }
                }
            val name = parcel.readString()
            val thumbnail = parcel.readString()
            val stat = if (parcel.readInt() == 0) null else Stat.CREATOR.createFromParcel(parcel)
            val version = parcel.readString()
            // Keys come from readString, so the map is built with nullable keys and is only
            // retyped here to match the constructor.
            @Suppress("UNCHECKED_CAST")
            return Addon(categoryId, description, file, id, images as Map<String, Images>?, name, thumbnail, stat, version)
        }

        override fun newArray(size: Int): Array<Addon?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Strings go straight to writeString without a flag; every other nullable field gets 0 when
     * null, or 1 followed by its value.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (category_id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(category_id)
        }
        parcel.writeString(description)
        if (file == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            file.writeToParcel(parcel, flags)
        }
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(id)
        }
        if (images == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(images.size)
            for (entry in images.entries) {
                parcel.writeString(entry.key)
                entry.value.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(name)
        parcel.writeString(thumbnail)
        if (stat == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            stat.writeToParcel(parcel, flags)
        }
        parcel.writeString(version)
    }
}

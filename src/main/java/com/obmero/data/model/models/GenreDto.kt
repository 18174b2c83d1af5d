/*
 * Genre value that can be passed between Android components as a Parcel, written and read one
 * field at a time.
 */
package com.obmero.data.model.models

import android.os.Parcel
import android.os.Parcelable

data class GenreDto(
    val type: String,
    val id: String,
    val background: Int = 0
) : Parcelable {
    /**
     * Reads type, id and background in the same order writeToParcel writes them, and throws if
     * either string is null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type)
        parcel.writeString(id)
        parcel.writeInt(background)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GenreDto> {
        override fun createFromParcel(parcel: Parcel): GenreDto {
            return GenreDto(parcel)
        }

        override fun newArray(size: Int): Array<GenreDto?>? {
            return arrayOfNulls(size)
        }
    }
}

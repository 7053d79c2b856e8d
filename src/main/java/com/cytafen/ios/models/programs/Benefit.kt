/*
 * Holds one program benefit as two nullable strings that Gson fills from JSON and that Android's
 * Parcel mechanism copies between screens through CREATOR.
 */
package com.cytafen.ios.models.programs

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * One benefit of a program, e.g. a free dose and how often it is given; parcelled inside Program.
 */
data class Benefit(
        @SerializedName("name") val name: String?,
        @SerializedName("frequency") val frequency: String?
) : Parcelable {
    private constructor(parcel: Parcel) : this(parcel.readString(), parcel.readString())

    /**
     * Writes name before frequency, and the private constructor reads them back in this same
     * order, so the two must change together.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(frequency)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Benefit> = object : Parcelable.Creator<Benefit> {
            override fun createFromParcel(parcel: Parcel): Benefit = Benefit(parcel)
            override fun newArray(size: Int) = arrayOfNulls<Benefit>(size)
        }
    }
}

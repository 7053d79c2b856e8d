/*
 * Holds a doctor as three nullable strings, built from JSON by create and copied through Parcel by
 * writeToParcel and CREATOR. code is the only mutable field, so a screen can set it on an existing
 * instance before passing it on.
 */
package com.cytafen.ios.models.programs

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.GsonBuilder
import com.google.gson.annotations.SerializedName

/**
 * A doctor of the program search list. code is filled in by the app once the doctor's code has
 * been verified, and travels with the doctor to the next screens.
 */
data class Doctor(
        @SerializedName("id") val id: String?,
        @SerializedName("name") val name: String?,
        @SerializedName("code") var code: String?
) : Parcelable {
    private constructor(parcel: Parcel) : this(parcel.readString(), parcel.readString(), parcel.readString())

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(code)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Doctor> = object : Parcelable.Creator<Doctor> {
            override fun createFromParcel(parcel: Parcel): Doctor = Doctor(parcel)
            override fun newArray(size: Int) = arrayOfNulls<Doctor>(size)
        }

        fun create(json: String?): Doctor {
            return GsonBuilder().create().fromJson(json, Doctor::class.java)
        }
    }
}

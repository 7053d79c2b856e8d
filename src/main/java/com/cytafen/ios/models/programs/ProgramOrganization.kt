/*
 * Holds an organization's id, name and two URLs, parsed from JSON by create and moved between
 * screens as a Parcelable. All four fields are nullable strings, and Parcel writes and reads them
 * with writeString and readString, null included.
 */
package com.cytafen.ios.models.programs

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.GsonBuilder
import com.google.gson.annotations.SerializedName

/**
 * Organization offering patient support programs, with its logo and introduction video.
 */
data class ProgramOrganization(
        @SerializedName("id") val id: String?,
        @SerializedName("name") val name: String?,
        @SerializedName("image_url") val imageUrl: String?,
        @SerializedName("video_url") val videoUrl: String?
) : Parcelable {
    private constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString())

    /**
     * The order id, name, imageUrl, videoUrl must match the private constructor's reads. Since all
     * four are strings, swapping two would silently exchange their values.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(imageUrl)
        parcel.writeString(videoUrl)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ProgramOrganization> = object : Parcelable.Creator<ProgramOrganization> {
            override fun createFromParcel(parcel: Parcel): ProgramOrganization = ProgramOrganization(parcel)
            override fun newArray(size: Int) = arrayOfNulls<ProgramOrganization>(size)
        }

        /**
         * Builds a default Gson on each call and maps the keys id, name, image_url and video_url.
         */
        fun create(json: String?): ProgramOrganization {
            return GsonBuilder().create().fromJson(json, ProgramOrganization::class.java)
        }
    }
}

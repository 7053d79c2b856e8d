/*
 * Models a program with its plans and benefits, read from JSON by create and passed between
 * screens as a Parcelable, where each nested Plan and Benefit goes through its own CREATOR.
 * writeToParcel and the private constructor must agree field by field, including the presence
 * flags for the nullable Boolean and the lists.
 */
package com.cytafen.ios.models.programs

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.GsonBuilder
import com.google.gson.annotations.SerializedName

/**
 * A patient support program. joined tells whether the user is already enrolled; plans holds the
 * "free" and "discounted" plans to choose from.
 */
data class Program(
        @SerializedName("id") val id: String?,
        @SerializedName("name") val name: String?,
        @SerializedName("image_url") val imageUrl: String?,
        @SerializedName("joined") val joined: Boolean?,
        @SerializedName("plans") val plans: ArrayList<Plan>?,
        @SerializedName("benefits") val benefits: ArrayList<Benefit>?
) : Parcelable {
    /**
     * Reads in writeToParcel's order; the Boolean and the lists are preceded by a 0 (null) or 1
     * flag.
     */
    private constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 },
            if (parcel.readInt() == 0) null else parcel.createTypedArrayList(Plan.CREATOR),
            if (parcel.readInt() == 0) null else parcel.createTypedArrayList(Benefit.CREATOR))

    /**
     * Example: joined = true writes 1 then 1, and joined = null writes only 0. A null list writes
     * 0, while an empty list writes 1 followed by an empty typed list, so null and empty stay
     * distinct after parcelling.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(imageUrl)
        joined.let { if (it == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeInt(if (it) 1 else 0) } }
        plans.let { if (it == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeTypedList(it) } }
        benefits.let { if (it == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeTypedList(it) } }
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Program> = object : Parcelable.Creator<Program> {
            override fun createFromParcel(parcel: Parcel): Program = Program(parcel)
            override fun newArray(size: Int) = arrayOfNulls<Program>(size)
        }

        /**
         * Parses with a new default Gson, which fills plans and benefits as ArrayLists of Plan and
         * Benefit from the JSON keys plans and benefits.
         */
        fun create(json: String?): Program {
            return GsonBuilder().create().fromJson(json, Program::class.java)
        }
    }
}

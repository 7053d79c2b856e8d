/*
 * Describes one step of a patient's program, with its price, price percentage, state and delivery
 * date, as a record that Gson can read from JSON and Android can parcel. Strings are written
 * directly. The nullable price, price percentage and step number each get an int presence flag
 * before their value, and the Parcel constructor reads everything back in the same order.
 */
package com.cytafen.ios.models.programs

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.GsonBuilder
import com.google.gson.annotations.SerializedName

data class PatientProgramStep(
        @SerializedName("id") val id: String?,
        @SerializedName("name") val name: String?,
        @SerializedName("price") val price: Float?,
        @SerializedName("price_percentage") val pricePercentage: Float?,
        @SerializedName("step") val step: Int?,
        @SerializedName("patch_number") val patchNumber: String?,
        @SerializedName("state") val state: String?,
        @SerializedName("delivery_date") val deliveryDate: String?
) : Parcelable {
    /**
     * Mirrors writeToParcel field by field. A flag of 0 yields null without reading a value, so a
     * null price followed by a present pricePercentage reads the ints 0 and 1, then the float.
     */
    private constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readInt().let { if (it == 0) null else parcel.readFloat() },
            parcel.readInt().let { if (it == 0) null else parcel.readFloat() },
            parcel.readInt().let { if (it == 0) null else parcel.readInt() },
            parcel.readString(),
            parcel.readString(),
            parcel.readString())

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        // Floats are written with writeFloat after the flag. The reader must call readFloat at the
        // same position, or every later field shifts.
        price.let { if (it == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeFloat(it) } }
        pricePercentage.let { if (it == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeFloat(it) } }
        step.let { if (it == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeInt(it) } }
        parcel.writeString(patchNumber)
        parcel.writeString(state)
        parcel.writeString(deliveryDate)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        /**
         * JvmField makes CREATOR a static field that the Android framework can find by reflection.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<PatientProgramStep> = object : Parcelable.Creator<PatientProgramStep> {
            override fun createFromParcel(parcel: Parcel): PatientProgramStep {
                return PatientProgramStep(parcel)
            }

            override fun newArray(size: Int): Array<PatientProgramStep?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * Creates a new Gson per call and deserializes the given JSON string into a Program.
         */
        fun create(json: String?): Program {
            val gson = GsonBuilder().create()
            return gson.fromJson(json, Program::class.java)
        }

        override fun toString(): String {
            val gson = GsonBuilder().create()
            return gson.toJson(this)
        }
    }
}

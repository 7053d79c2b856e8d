/*
 * Holds one dose item of a plan, parsed from JSON by Gson and passed between Android components as
 * a Parcelable. Its parcel layout is nested inside Plan's, so the private constructor and
 * writeToParcel must keep the same field order. Each nested PatientProgramStep is read and written
 * through that type's own parcel code. doseType has no JSON key of its own and is set to
 * DoseType.New when an item is built through create.
 */
package com.cytafen.ios.models.programs

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.GsonBuilder
import com.google.gson.annotations.SerializedName

data class PlanDoseItem(
    @SerializedName("id") val id: String?,
    @SerializedName("created_at") val createdAt: String?,
    @SerializedName("plan_id") val planId: String?,
    @SerializedName("step") val step: Int?,
    @SerializedName("original_price") val originalPrice: Float?,
    @SerializedName("price") val price: Float?,
    @SerializedName("price_percentage") val pricePercentage: Float?,
    @SerializedName("updated_at") val updatedAt: String?,
    @SerializedName("image") val image: String?,
    @SerializedName("name") val name: String?,
    @SerializedName("patient_program_step") val patientProgramStep: PatientProgramStep?,

    var doseType: DoseType?
) : Parcelable {

    /**
     * Nullable Int, Float, nested step and enum values are each preceded by an Int flag, where 0
     * means null. Strings go straight through readString, which returns null for a string written
     * as null.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readFloat(),
        if (parcel.readInt() == 0) null else parcel.readFloat(),
        if (parcel.readInt() == 0) null else parcel.readFloat(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else PatientProgramStep.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else DoseType.valueOf(parcel.readString()!!)
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(createdAt)
        parcel.writeString(planId)
        if (step == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(step)
        }
        // Price fields use the same flag scheme: a price of 9.5 becomes 1 then 9.5, and a missing
        // one becomes a lone 0.
        if (originalPrice == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeFloat(originalPrice)
        }
        if (price == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeFloat(price)
        }
        if (pricePercentage == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeFloat(pricePercentage)
        }
        parcel.writeString(updatedAt)
        parcel.writeString(image)
        parcel.writeString(name)
        // The nested step's fields are written inline here. The reader must consume all of them
        // through PatientProgramStep.CREATOR before it reads the dose-type flag.
        if (patientProgramStep == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            patientProgramStep.writeToParcel(parcel, flags)
        }
        // The enum is stored by its constant name and restored with DoseType.valueOf. If a
        // constant is renamed, a parcel still carrying the old name fails to read.
        if (doseType == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeString(doseType?.name)
        }
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PlanDoseItem> = object : Parcelable.Creator<PlanDoseItem> {
            override fun createFromParcel(parcel: Parcel): PlanDoseItem = PlanDoseItem(parcel)
            override fun newArray(size: Int) = arrayOfNulls<PlanDoseItem>(size)
        }

        /**
         * Parses with a new default Gson, then sets doseType to DoseType.New, replacing whatever
         * the parse left there. As a result, each item built here starts as New.
         */
        fun create(json: String?): PlanDoseItem {
            val item = GsonBuilder().create().fromJson(json, PlanDoseItem::class.java)
            item.doseType = DoseType.New
            return item
        }

        override fun toString(): String {
            return GsonBuilder().create().toJson(this)
        }
    }
}

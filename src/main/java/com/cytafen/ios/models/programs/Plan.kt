/*
 * Holds a plan record parsed from JSON by Gson through the @SerializedName keys, and passes it
 * between Android components as a Parcelable. The private Parcel constructor and writeToParcel
 * must handle the same fields in the same order, and dose items are written inline through
 * PlanDoseItem's own parcel code.
 */
package com.cytafen.ios.models.programs

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.GsonBuilder
import com.google.gson.annotations.SerializedName

data class Plan(
    @SerializedName("id") val id: String?,
    @SerializedName("created_at") val createdAt: String?,
    @SerializedName("program_id") val programId: String?,
    @SerializedName("total_steps") val totalSteps: Int?,
    @SerializedName("type") val type: String?,
    @SerializedName("updated_at") val updatedAt: String?,

    @SerializedName("plan_dose_items") val planDoseItems: ArrayList<PlanDoseItem>?
) : Parcelable {

    /**
     * Reads fields in exactly the order writeToParcel writes them, so reordering either side
     * shifts every later read. Each nullable non-string value is preceded by an Int flag, where 0
     * means null.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else {
            // The list is stored as a count followed by that many items. Two items give flag 1,
            // count 2, then each item's fields back to back.
            val size = parcel.readInt()
            ArrayList<PlanDoseItem>(size).apply {
                repeat(size) { add(PlanDoseItem.CREATOR.createFromParcel(parcel)) }
            }
        }
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(createdAt)
        parcel.writeString(programId)
        // writeInt cannot carry null, so a flag comes first: 5 is written as 1 then 5, and null as
        // a single 0.
        if (totalSteps == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(totalSteps)
        }
        parcel.writeString(type)
        parcel.writeString(updatedAt)
        if (planDoseItems == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(planDoseItems.size)
            for (item in planDoseItems) item.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Plan> = object : Parcelable.Creator<Plan> {
            override fun createFromParcel(parcel: Parcel): Plan = Plan(parcel)
            override fun newArray(size: Int) = arrayOfNulls<Plan>(size)
        }

        fun create(json: String?): Plan {
            return GsonBuilder().create().fromJson(json, Plan::class.java)
        }

        override fun toString(): String {
            return GsonBuilder().create().toJson(this)
        }
    }
}

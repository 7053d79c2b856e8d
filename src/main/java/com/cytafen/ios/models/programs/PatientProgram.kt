/*
 * Holds one patient's enrollment in a program as an immutable record. Gson fills it from JSON
 * using the keys in the SerializedName annotations, and Android can pass it between components as
 * a Parcelable. A parcel carries no field names, so the Parcel constructor and writeToParcel must
 * visit the fields in exactly the same order. The nullable numbers, the boolean and the nested
 * plan each get a leading int flag, 0 for null and 1 for present, so that null survives the round
 * trip.
 */
package com.cytafen.ios.models.programs

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.GsonBuilder
import com.google.gson.annotations.SerializedName

data class PatientProgram(
        @SerializedName("id") val id: String?,
        @SerializedName("closed") val closed: Boolean?,
        @SerializedName("created_at") val createdAt: String?,
        @SerializedName("current_step") val currentStep: Int?,
        @SerializedName("doctor_code") val doctorCode: String?,
        @SerializedName("doctor_id") val doctorId: String?,
        @SerializedName("patient_program_code") val patientProgramCode: String?,
        @SerializedName("pharmacy_id") val pharmacyId: String?,
        @SerializedName("program_id") val programId: String?,
        @SerializedName("program_profile_id") val programProfileId: String?,
        @SerializedName("program_steps") val programSteps: Int?,
        @SerializedName("updated_at") val updatedAt: String?,
        @SerializedName("user_id") val userId: String?,
        @SerializedName("pending_step") val pendingStep: Int?,
        @SerializedName("plan") val plan: Plan?,
        @SerializedName("pharmacy_name") val pharmacyName: String?
) : Parcelable {
    /**
     * Reads the fields back in the order writeToParcel wrote them. For each flagged field, the
     * first readInt is the presence flag, and only a nonzero flag reads the value that follows.
     * For example, flag 1 then 3 gives currentStep 3, while flag 0 gives null and reads nothing
     * more.
     */
    private constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 },
            parcel.readString(),
            parcel.readInt().let { if (it == 0) null else parcel.readInt() },
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readInt().let { if (it == 0) null else parcel.readInt() },
            parcel.readString(),
            parcel.readString(),
            parcel.readInt().let { if (it == 0) null else parcel.readInt() },
            parcel.readInt().let { if (it != 0) Plan.CREATOR.createFromParcel(parcel) else null },
            parcel.readString())

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        // The boolean is stored as ints: a single 0 for null, or 1 followed by 1 for true or 0 for
        // false.
        closed.let { if (it == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeInt(if (it) 1 else 0) } }
        parcel.writeString(createdAt)
        currentStep.let { if (it == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeInt(it) } }
        parcel.writeString(doctorCode)
        parcel.writeString(doctorId)
        parcel.writeString(patientProgramCode)
        parcel.writeString(pharmacyId)
        parcel.writeString(programId)
        parcel.writeString(programProfileId)
        programSteps.let { if (it == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeInt(it) } }
        parcel.writeString(updatedAt)
        parcel.writeString(userId)
        pendingStep.let { if (it == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeInt(it) } }
        // The plan writes its own fields right after the flag, so the reader hands the parcel to
        // Plan.CREATOR at this same position.
        plan.let { if (it == null) parcel.writeInt(0) else { parcel.writeInt(1); it.writeToParcel(parcel, flags) } }
        parcel.writeString(pharmacyName)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a plain static field, which the Android framework looks up
         * by reflection when it unparcels this class.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<PatientProgram> = object : Parcelable.Creator<PatientProgram> {
            override fun createFromParcel(parcel: Parcel): PatientProgram {
                return PatientProgram(parcel)
            }

            override fun newArray(size: Int): Array<PatientProgram?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * Builds a new Gson on each call and maps JSON keys through the SerializedName
         * annotations. Any key absent from the JSON leaves its property null, which is why every
         * property is nullable.
         */
        fun create(json: String?): PatientProgram {
            val gson = GsonBuilder().create()
            return gson.fromJson(json, PatientProgram::class.java)
        }

        override fun toString(): String {
            val gson = GsonBuilder().create()
            return gson.toJson(this)
        }
    }
}

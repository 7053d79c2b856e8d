package com.cytafen.ios.models.programs

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The patient's program profile, read by Gson as "program_profile" of the user. Once it exists,
 * subscribing to another program sends only its id. Serializable because User, which holds it,
 * travels as a Serializable extra.
 */
data class ProgramProfile(
        @SerializedName("id") val id: String?,
        @SerializedName("name") val name: String?,
        @SerializedName("phone_number") val phoneNumber: String?,
        @SerializedName("patient_id") val patientId: String?
) : Serializable

/*
 * Registers the user in a program and opens a cycle through UserManager, then reports the created
 * patient program to the presenter. On success the reply is parsed first. If the session user has
 * no program profile yet, a profile fetch runs before the presenter is told, and that fetch's
 * failure reaches the presenter through the same subscription failure callback.
 */
package com.cytafen.ios.core.views

import com.cytafen.ios.core.presenters.SubscribeToProgramPresenter
import com.cytafen.ios.managers.SessionManager
import com.cytafen.ios.managers.api.ResponseListener
import com.cytafen.ios.managers.api.UserManager
import com.cytafen.ios.models.programs.PatientProgram

import org.json.JSONObject

class SubscribeToProgramView(
        val subscribeToProgramPresenter: SubscribeToProgramPresenter
) {

    /**
     * The four trailing patient fields default to null and are forwarded unchanged, along with the
     * session auth token.
     */
    fun registerInPSPAndOpenCycle(programId : String, planId : String, doctorId : String, pharmacyId : String,
                                  patientId : String? = null, patientName : String? = null, phoneNumber : String? = null, programProfileId : String? = null) {
        UserManager.registerInPSPAndOpenCycle(programId, planId, doctorId, pharmacyId,
                patientId, patientName, phoneNumber, programProfileId, SessionManager.getInstance().keyAuthToken, object : ResponseListener{
            override fun onSuccess(response: Any) {
                response as JSONObject
                // Parsing happens before the profile check so that either branch can report the
                // same patient program object.
                val patientProgram = parsePatientProgramResponse(response)
                val user = SessionManager.getInstance().userGson
                // Refresh the user profile first when the user has no program profile yet
                if (user.programProfile == null) {
                    // The fetched profile is not read in this listener. Success still reports the
                    // patient program parsed from the registration reply.
                    UserManager.getUserProfile(user.id, user.authToken, object : ResponseListener {
                        override fun onSuccess(response: Any) {
                            subscribeToProgramPresenter.onSubscribeToProgramSuccess(patientProgram)
                        }

                        override fun onFailure(message: String, errorCode: Int) {
                            subscribeToProgramPresenter.onSubscribeToProgramFailure(message, errorCode)
                        }
                    })
                } else {
                    subscribeToProgramPresenter.onSubscribeToProgramSuccess(patientProgram)
                }
            }

            override fun onFailure(message: String, errorCode: Int) {
                subscribeToProgramPresenter.onSubscribeToProgramFailure(message, errorCode)
            }
        })
    }

    private fun parsePatientProgramResponse(response: JSONObject) : PatientProgram {
        // The patient program is read from the patient_program object and rebuilt from its string
        // form by PatientProgram.create.
        val jsonPatientProgram = response.optJSONObject("patient_program")
        return PatientProgram.create(jsonPatientProgram.toString())
    }
}

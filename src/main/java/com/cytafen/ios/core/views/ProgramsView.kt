/*
 * Fetches two lists for the current session through UserManager: the programs of one program
 * organization, and the patient programs of one program. Each request takes the same route: cast
 * the reply to JSONObject, read a named array, build one model per element from its string form,
 * and report the list or the failure to the single presenter. The two calls share no state, so
 * they can run in any order.
 */
package com.cytafen.ios.core.views

import com.cytafen.ios.core.presenters.ProgramsPresenter
import com.cytafen.ios.managers.SessionManager
import com.cytafen.ios.managers.api.ResponseListener
import com.cytafen.ios.managers.api.UserManager
import com.cytafen.ios.models.programs.PatientProgram
import com.cytafen.ios.models.programs.Program

import java.util.ArrayList

import org.json.JSONObject

class ProgramsView(
        val programsPresenter: ProgramsPresenter
) {

    fun getPrograms(programOrganizationId: String) {
        // The organization ID is handed to UserManager without any checks here, so an empty ID is
        // sent as it is.
        UserManager.getPrograms(SessionManager.getInstance().keyAuthToken, programOrganizationId, object : ResponseListener {
            override fun onSuccess(response: Any) {
                response as JSONObject
                programsPresenter.onGetProgramsSuccess(parseResponse(response))
            }

            override fun onFailure(message: String, errorCode: Int) {
                programsPresenter.onGetProgramssFailure(message, errorCode)
            }
        })
    }

    private fun parseResponse(response: JSONObject): ArrayList<Program> {
        val programs = ArrayList<Program>()
        // Elements go to Program.create in array order, so the list keeps the server's ordering. A
        // missing programs key yields an empty list.
        response.optJSONArray("programs")?.let {
            for (index in 0 until it.length()) {
                programs.add(Program.create(it.opt(index).toString()))
            }
        }
        return programs
    }

    fun getListPatientProgram(programId: String) {
        UserManager.getListPatientProgram(SessionManager.getInstance().keyAuthToken, programId,
                object : ResponseListener {
                    override fun onSuccess(response: Any) {
                        response as JSONObject
                        programsPresenter.onGetListPatientProgramSuccess(parsePatientProgramResponse(response))
                    }

                    override fun onFailure(message: String, errorCode: Int) {
                        programsPresenter.onGetListPatientProgramFailure(message, errorCode)
                    }
                })
    }

    private fun parsePatientProgramResponse(response: JSONObject): ArrayList<PatientProgram> {
        val patientPrograms = ArrayList<PatientProgram>()
        // Same pattern on the patient_programs key. An empty or absent array produces an empty
        // list, which still goes to the success callback rather than the failure one.
        response.optJSONArray("patient_programs")?.let {
            for (index in 0 until it.length()) {
                patientPrograms.add(PatientProgram.create(it.opt(index).toString()))
            }
        }
        return patientPrograms
    }
}

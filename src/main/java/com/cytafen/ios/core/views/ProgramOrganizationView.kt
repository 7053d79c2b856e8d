/*
 * Loads program organizations for the current session and reports them to the presenter together
 * with an optional general video URL. The JSON reply is cast, its array is turned into
 * ProgramOrganization objects one element at a time, and on failure the message and code pass
 * through unchanged.
 */
package com.cytafen.ios.core.views

import com.cytafen.ios.core.presenters.ProgramOrganizationPresenter
import com.cytafen.ios.managers.SessionManager
import com.cytafen.ios.managers.api.ResponseListener
import com.cytafen.ios.managers.api.UserManager
import com.cytafen.ios.models.programs.ProgramOrganization

import java.util.ArrayList

import org.json.JSONObject

class ProgramOrganizationView(
        val programOrganizationPresenter: ProgramOrganizationPresenter
) {

    fun getProgramOrganizations() {
        UserManager.getProgramOrganizations(SessionManager.getInstance().keyAuthToken, object : ResponseListener {
            override fun onSuccess(response: Any) {
                response as JSONObject
                // isNull is true both for a missing key and for an explicit JSON null, so either
                // case reaches the presenter as a Kotlin null rather than as a string.
                val generalVideoUrl : String? = if (!response.isNull("general_video_url")) response.optString("general_video_url") else null
                programOrganizationPresenter.onGetProgramOrganizationsSuccess(parseResponse(response), generalVideoUrl)
            }

            override fun onFailure(message: String, errorCode: Int) {
                programOrganizationPresenter.onGetProgramOrganizationsFailure(message, errorCode)
            }
        })
    }

    private fun parseResponse(response: JSONObject): ArrayList<ProgramOrganization> {
        val programOrganizations = ArrayList<ProgramOrganization>()
        // Organizations are read from the programs key. If that key is absent or is not an array,
        // the list is empty and success is still reported.
        response.optJSONArray("programs")?.let {
            for (index in 0 until it.length()) {
                programOrganizations.add(ProgramOrganization.create(it.opt(index).toString()))
            }
        }
        return programOrganizations
    }
}

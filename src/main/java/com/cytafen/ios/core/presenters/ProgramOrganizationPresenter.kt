/*
 * Receives program organizations together with an optional general video URL, or a nullable
 * failure message with an error code.
 */
package com.cytafen.ios.core.presenters

import com.cytafen.ios.models.programs.ProgramOrganization

import java.util.ArrayList

interface ProgramOrganizationPresenter {
    fun onGetProgramOrganizationsSuccess(programOrganizations : ArrayList<ProgramOrganization>, generalVideoUrl: String?)
    fun onGetProgramOrganizationsFailure(message: String?, errorCode: Int)
}

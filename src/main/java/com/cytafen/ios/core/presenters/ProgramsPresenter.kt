/*
 * Receives two independent loads: the programs list and the patient programs list. Each one
 * reports either its parsed list or a nullable message with an error code.
 */
package com.cytafen.ios.core.presenters

import com.cytafen.ios.models.programs.PatientProgram
import com.cytafen.ios.models.programs.Program

import java.util.ArrayList

interface ProgramsPresenter {
    fun onGetProgramsSuccess(programs : ArrayList<Program>)
    fun onGetProgramssFailure(message: String?, errorCode: Int)
    fun onGetListPatientProgramSuccess(patientPrograms : ArrayList<PatientProgram>)
    fun onGetListPatientProgramFailure(message: String?, errorCode: Int)
}

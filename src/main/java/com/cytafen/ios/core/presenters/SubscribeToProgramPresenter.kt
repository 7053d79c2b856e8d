/*
 * Receives the subscription outcome: the resulting patient program on success, or a nullable
 * message and code.
 */
package com.cytafen.ios.core.presenters

import com.cytafen.ios.models.programs.PatientProgram

interface SubscribeToProgramPresenter {
    fun onSubscribeToProgramSuccess(patientProgram : PatientProgram)
    fun onSubscribeToProgramFailure(message: String?, errorCode: Int)
}

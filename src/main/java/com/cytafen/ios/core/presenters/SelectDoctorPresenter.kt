/*
 * Receives the result of doctor-code verification: success, or a nullable message and code.
 */
package com.cytafen.ios.core.presenters

interface SelectDoctorPresenter {
    fun onVerifyDoctorSuccess()
    fun onVerifyDoctorFailure(message: String?, errorCode: Int)
}

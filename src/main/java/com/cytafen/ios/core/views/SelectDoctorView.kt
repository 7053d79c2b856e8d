/*
 * Asks the server through UserManager to verify a doctor code for a given doctor and locale, using
 * the session auth token. It reports only success or failure to the presenter.
 */
package com.cytafen.ios.core.views

import com.cytafen.ios.core.presenters.SelectDoctorPresenter
import com.cytafen.ios.managers.SessionManager
import com.cytafen.ios.managers.api.ResponseListener
import com.cytafen.ios.managers.api.UserManager

class SelectDoctorView(
        val selectDoctorPresenter: SelectDoctorPresenter
) {

    fun verifyDoctorCode(doctorCode : String, doctorId : String, locale: String) {
        UserManager.verifyDoctorCode(doctorCode, doctorId, locale, SessionManager.getInstance().keyAuthToken, object : ResponseListener {
            // The response body is discarded, so a successful call alone counts as a verified
            // doctor.
            override fun onSuccess(response: Any) {
                selectDoctorPresenter.onVerifyDoctorSuccess()
            }

            override fun onFailure(message: String, errorCode: Int) {
                selectDoctorPresenter.onVerifyDoctorFailure(message, errorCode)
            }
        })
    }

}

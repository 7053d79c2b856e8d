/*
 * Sends a PSP request through UserManager with the current session's auth token and forwards the
 * asynchronous outcome to the presenter supplied at construction.
 */
package com.cytafen.ios.core.views

import com.cytafen.ios.core.presenters.PSPRequestPresenter
import com.cytafen.ios.managers.SessionManager
import com.cytafen.ios.managers.api.ResponseListener
import com.cytafen.ios.managers.api.UserManager

class PSPRequestView(val pspRequestPresenter: PSPRequestPresenter) {
    /**
     * Every argument goes to UserManager unchanged and in the same order. The token is read from
     * SessionManager on each call, so a token replaced later is used by the next request.
     */
    fun createPSPRequest(addressId: String, pickup : Boolean, autoAccept: Boolean, pharmacyId: String, isProgram: Boolean, generalNotes: String, patientProgramId: String, pendingStep: Int) {
        UserManager.createPSPRequest(addressId,
                pickup,
                autoAccept,
                pharmacyId,
                isProgram,
                generalNotes,
                patientProgramId,
                pendingStep,
                SessionManager.getInstance().keyAuthToken,
                object : ResponseListener {
                    // The response body is ignored, so the presenter learns only that the request
                    // succeeded.
                    override fun onSuccess(response: Any) {
                        pspRequestPresenter.onPSPRequestSuccess()
                    }

                    override fun onFailure(message: String, errorCode: Int) {
                        pspRequestPresenter.onPSPRequestFailure(message, errorCode)
                    }
                })
    }
}

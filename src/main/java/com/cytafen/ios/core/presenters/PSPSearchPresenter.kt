/*
 * Receives paged pharmacy and doctor search results. Each success brings the parsed list with the
 * server's total count, and each failure brings a nullable message and a code.
 */
package com.cytafen.ios.core.presenters

import com.cytafen.ios.models.Pharmacy
import com.cytafen.ios.models.programs.Doctor

import java.util.ArrayList

interface PSPSearchPresenter {
    fun onGetPharmaciesSuccess(pharmacies : ArrayList<Pharmacy>, totalCount: Int)
    fun onGetPharmaciesFailure(message: String?, errorCode: Int)
    fun onGetDoctorsSuccess(doctors : ArrayList<Doctor>, totalCount: Int)
    fun onGetDoctorsFailure(message: String?, errorCode: Int)
}

/*
 * Runs paged searches for program pharmacies and doctors through UserManager using the session
 * auth token. Both searches take the same path: cast the reply to JSONObject, turn one named array
 * into model objects, then call the matching presenter callback with the list and the reply's
 * total count. Failures pass the message and code through unchanged.
 */
package com.cytafen.ios.core.views

import com.cytafen.ios.core.presenters.PSPSearchPresenter
import com.cytafen.ios.managers.SessionManager
import com.cytafen.ios.managers.api.ResponseListener
import com.cytafen.ios.managers.api.UserManager
import com.cytafen.ios.models.Pharmacy
import com.cytafen.ios.models.programs.Doctor

import java.util.ArrayList

import org.json.JSONObject

class PSPSearchView(
        val pspSearchPresenter: PSPSearchPresenter
) {

    fun getPharmacies(searchParam: String, page: Int) {
        UserManager.getProgramPharmacies(SessionManager.getInstance().keyAuthToken, searchParam, page, object : ResponseListener {
            override fun onSuccess(response: Any) {
                // The cast throws ClassCastException if the listener ever delivers something other
                // than a JSONObject. After this line, response is smart-cast, so the next line can
                // call JSON methods on it.
                response as JSONObject
                // optInt yields 0 when total_count is absent or not numeric, so in that case the
                // presenter sees a count of 0 even if the list has entries.
                pspSearchPresenter.onGetPharmaciesSuccess(parseResponsePharmacies(response), response.optInt("total_count"))
            }

            override fun onFailure(message: String, errorCode: Int) {
                pspSearchPresenter.onGetPharmaciesFailure(message, errorCode)
            }
        })
    }

    fun getDoctors(searchParam: String, page: Int) {
        UserManager.getProgramDoctors(SessionManager.getInstance().keyAuthToken, searchParam, page, object : ResponseListener {
            override fun onSuccess(response: Any) {
                response as JSONObject
                pspSearchPresenter.onGetDoctorsSuccess(parseResponseDoctors(response), response.optInt("total_count"))
            }

            override fun onFailure(message: String, errorCode: Int) {
                pspSearchPresenter.onGetDoctorsFailure(message, errorCode)
            }
        })
    }

    private fun parseResponsePharmacies(response: JSONObject): ArrayList<Pharmacy> {
        val psps = ArrayList<Pharmacy>()
        // If the pharmacies key is missing or is not an array, the result is an empty list rather
        // than an error. Otherwise each element is turned into its string form and passed to
        // Pharmacy.create, in array order.
        response.optJSONArray("pharmacies")?.let {
            for (index in 0 until it.length()) {
                psps.add(Pharmacy.create(it.opt(index).toString()))
            }
        }
        return psps
    }

    private fun parseResponseDoctors(response: JSONObject): ArrayList<Doctor> {
        val doctors = ArrayList<Doctor>()
        // Same pattern on the doctors key: an absent array yields an empty list, which still
        // reaches the success callback.
        response.optJSONArray("doctors")?.let {
            for (index in 0 until it.length()) {
                doctors.add(Doctor.create(it.opt(index).toString()))
            }
        }
        return doctors
    }
}

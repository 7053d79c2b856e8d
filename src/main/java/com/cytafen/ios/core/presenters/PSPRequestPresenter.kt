/*
 * Receives the outcome of creating a PSP request: plain success, or a message with an error code.
 */
package com.cytafen.ios.core.presenters

interface PSPRequestPresenter {
    fun onPSPRequestSuccess()
    fun onPSPRequestFailure(message: String, errorCode: Int)
}

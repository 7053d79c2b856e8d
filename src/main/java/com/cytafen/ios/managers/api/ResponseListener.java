/*
 * Callback for an API call: a response object on success, or an error message and code on failure.
 */
package com.cytafen.ios.managers.api;

public interface ResponseListener {
    void onSuccess(Object response);

    void onFailure(String error, int errorCode);
}

/*
 * Callback for a call whose success payload is a JSON object, or an error message and code.
 */
package com.cytafen.ios.managers.network;

import org.json.JSONObject;

public interface HandleResponseListener {
    void onSuccess(JSONObject response);

    void onFailure(String error, int errorCode);
}

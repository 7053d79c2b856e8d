/*
 * Callback for a call whose success payload is a JSON array, or an error message and code.
 */
package com.cytafen.ios.managers.network;

import org.json.JSONArray;

public interface HandleArrayResponseListener {
    void onSuccess(JSONArray response);

    void onFailure(String error, int errorCode);
}

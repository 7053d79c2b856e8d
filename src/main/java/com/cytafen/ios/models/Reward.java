/*
 * Gson-mapped reward-points entry. create builds a Request holding only the id and code when type
 * is "order", and leaves request null for every other type, including a null type.
 */
package com.cytafen.ios.models;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Reward implements Serializable {
    @SerializedName("points")
    public long points;

    @SerializedName("type")
    public String type;

    @SerializedName("created_at")
    public String createdAt;

    @SerializedName("request_id")
    public String requestId;

    @SerializedName("request_code")
    public String requestCode;

    /**
     * Has no server key and is filled only by create; toString writes it under "request".
     */
    public Request request;

    public static Reward create(String json) {
        Gson gson = new GsonBuilder().create();

        Reward reward = gson.fromJson(json, Reward.class);
        if (reward.type != null && reward.type.equals("order")) {
            reward.request = new Request();
            reward.request.id = reward.requestId;
            reward.request.requestCode = reward.requestCode;
        }

        return reward;
    }

    @Override
    public String toString() {
        Gson gson = new GsonBuilder().create();
        return gson.toJson(this);
    }
}

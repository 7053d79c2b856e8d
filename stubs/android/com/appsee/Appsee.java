// Stand-in for com.appsee.Appsee (Appsee session analytics, com.appsee:appsee-android, not served here; its
// service can't be reached): the calls are accepted and record nothing.
package com.appsee;

public class Appsee {
    private Appsee() {
    }

    public static void start() {
    }
}

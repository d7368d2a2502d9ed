// Stand-in for Firebase Performance Monitoring: instrument hands the connection back; no traces are recorded.
package com.google.firebase.perf.network;

public final class FirebasePerfUrlConnection {
    private FirebasePerfUrlConnection() {
    }

    /**
     * Hands back the same object, while Firebase wraps the connection to trace its requests.
     */
    public static Object instrument(Object connection) {
        return connection;
    }
}

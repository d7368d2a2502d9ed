// Stand-in for Firebase Analytics (com.google.firebase:firebase-analytics): keeps what it is given in memory so a run can read it back.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class FirebaseAnalytics {

    /** One logged event: its name and a copy of its parameters. */
    public static final class LoggedEvent {
        public final String name;
        public final Bundle params;

        LoggedEvent(String name, Bundle params) {
            this.name = name;
            this.params = params;
        }
    }

    private static FirebaseAnalytics instance;
    private static Context application;

    private final List<LoggedEvent> loggedEvents = new ArrayList<>();
    private final Map<String, String> userProperties = new HashMap<>();
    private String userId;

    private FirebaseAnalytics() {
    }

    /**
     * One instance per application, as the SDK keeps one per process.
     */
    public static synchronized FirebaseAnalytics getInstance(Context context) {
        Context app = context == null ? null : context.getApplicationContext();
        // A call with another application context starts over with an empty instance and drops
        // what was recorded, which the SDK does not do.
        if (instance == null || application != app) {
            instance = new FirebaseAnalytics();
            application = app;
        }
        return instance;
    }

    public synchronized void logEvent(String name, Bundle params) {
        // The SDK checks event names and uploads events; this keeps every event as given, in
        // memory.
        loggedEvents.add(new LoggedEvent(name, params == null ? new Bundle() : new Bundle(params)));
    }

    public synchronized void setUserId(String id) {
        userId = id;
    }

    /** A null value clears the property, as in the real SDK. */
    public synchronized void setUserProperty(String name, String value) {
        if (value == null) {
            userProperties.remove(name);
        } else {
            userProperties.put(name, value);
        }
    }

    public synchronized List<LoggedEvent> getLoggedEvents() {
        return Collections.unmodifiableList(new ArrayList<>(loggedEvents));
    }

    public synchronized String getUserId() {
        return userId;
    }

    public synchronized Map<String, String> getUserProperties() {
        return Collections.unmodifiableMap(new HashMap<>(userProperties));
    }
}

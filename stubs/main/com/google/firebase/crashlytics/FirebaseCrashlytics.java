/*
 * Stand-in for Firebase Crashlytics, whose client needs Google's servers: it keeps no crash
 * reports, so none is pending and none is sent.
 */
package com.google.firebase.crashlytics;

public class FirebaseCrashlytics {
    private static final FirebaseCrashlytics instance = new FirebaseCrashlytics();

    public static FirebaseCrashlytics getInstance() {
        return instance;
    }

    public boolean didCrashOnPreviousExecution() {
        return false;
    }

    public void sendUnsentReports() {
    }

    public void recordException(Throwable throwable) {
    }
}

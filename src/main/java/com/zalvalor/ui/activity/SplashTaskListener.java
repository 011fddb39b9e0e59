/*
 * Implements Task completion, success and failure callbacks for SplashActivity. Completion goes to
 * the Firebase token handler, while success and failure go to the dynamic link handlers.
 */
package com.zalvalor.ui.activity;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.dynamiclinks.PendingDynamicLinkData;

public final class SplashTaskListener implements OnCompleteListener, OnSuccessListener, OnFailureListener {
    public final SplashActivity activity;

    public SplashTaskListener(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    @Override
    public void onComplete(Task task) {
        SplashActivity.onFirebaseTokenComplete(this.activity, task);
    }

    @Override
    public void onFailure(Exception exc) {
        SplashActivity.onDynamicLinkFailure(this.activity, exc);
    }

    @Override
    public void onSuccess(Object obj) {
        // The success result is cast to PendingDynamicLinkData, so this instance works only as a
        // success listener on a dynamic link task.
        SplashActivity.onDynamicLinkSuccess(this.activity, (PendingDynamicLinkData) obj);
    }
}

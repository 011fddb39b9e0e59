/*
 * Each caller subclasses this; getServerResponse invokes one of the three methods per attempt.
 */
package com.zalvalor.retrofit_provider;

import android.content.Context;

import retrofit2.Response;

/**
 * What a screen does with the answer to one request: a reply of the server, a failure that
 * retries gave up on, and a retry with the next attempt number.
 */
public abstract class WebResponse {
    /**
     * Read by walletContact as the context when no dialog is given.
     */
    protected final Context context;

    public WebResponse(Context context) {
        this.context = context;
    }

    public abstract void onResponseSuccess(Response<?> result);

    public abstract void onResponseFailed(String error);

    public abstract void retryHandler(int attempt);
}

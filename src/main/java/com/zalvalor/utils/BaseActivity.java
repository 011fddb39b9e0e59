/*
 * Base activity that gives every screen four Retrofit API clients built in onCreate. It also
 * provides a way to hide the soft keyboard, a reset of the stored login before sign-up, and a
 * toast for chat socket failures. The clients are public fields that stay null until onCreate has
 * run, so subclasses must call super.onCreate before making any request.
 */
package com.zalvalor.utils;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.zalvalor.constant.Constant;
import com.zalvalor.retrofit_provider.AuthHeaderRetrofitService;
import com.zalvalor.retrofit_provider.RetrofitApiClient;
import com.zalvalor.retrofit_provider.RetrofitService;
import com.zalvalor.retrofit_provider.RetrofitServiceFileUpload;

/**
 * The screens' common base: the API clients, made when the screen is created, and the keyboard.
 */
public class BaseActivity extends AppCompatActivity {
    public RetrofitApiClient retrofitApiClient;
    public RetrofitApiClient retrofitApiClientAuth;
    public RetrofitApiClient retrofitApiClientAuthReg;
    public RetrofitApiClient retrofitApiClientFile;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Each client is built fresh for this activity when the screen is created, and recreated
        // if the activity is.
        retrofitApiClient = RetrofitService.getRetrofit(this);
        retrofitApiClientAuthReg = AuthHeaderRetrofitService.getRetrofitReg(this);
        retrofitApiClientAuth = AuthHeaderRetrofitService.getRetrofit(this);
        retrofitApiClientFile = RetrofitServiceFileUpload.getRetrofit(this);
    }

    public void hideKeyboard() {
        View view = getCurrentFocus();
        // With no focused view there is no window token to hide the keyboard from, so nothing
        // happens.
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Hides the keyboard, as hideKeyboard.
     */
    public void p() {
        hideKeyboard();
    }

    /**
     * A new account is made from here, so the session of the last user is dropped.
     */
    public void prepareForSignUp() {
        // Clears the stored flag and token together with the in-memory Constant.USER_TOKEN, so
        // neither the saved session nor the running one keeps the previous user's token.
        AppPreference.setBooleanPreference(this, "isLogin", false);
        AppPreference.setStringPreference(this, "userToken", "");
        Constant.USER_TOKEN = "";
    }

    /**
     * The chat socket could not connect: the screen tells the user why.
     */
    public static void onSocketEvent(BaseActivity activity, Object[] args) {
        // Toasts need the main thread, so the message is posted there whichever thread reports the
        // event. The first argument, if any, is appended; with none, only the prefix shows.
        activity.runOnUiThread(() -> Alerts.show(activity, "Chat is not connected: " + (args.length > 0 ? args[0] : "")));
    }
}

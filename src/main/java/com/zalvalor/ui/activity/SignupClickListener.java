package com.zalvalor.ui.activity;

import android.view.View;

/**
 * Click dispatcher for signup. Id 0 is the back button, id 1 opens the sign-in screen, and any
 * other id submits the signup.
 */
public final class SignupClickListener implements View.OnClickListener {
    public final int action;
    public final SignupActivity activity;

    public SignupClickListener(SignupActivity signupActivity, int action) {
        this.action = action;
        this.activity = signupActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                SignupActivity.onBackButtonClick(this.activity, view);
                return;
            case 1:
                SignupActivity.onSignInClick(this.activity, view);
                return;
            default:
                SignupActivity.onSignUpButtonClick(this.activity, view);
                return;
        }
    }
}

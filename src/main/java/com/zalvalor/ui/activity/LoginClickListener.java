/*
 * Routes clicks on the username login screen to one of five static LoginWithUsernameActivity
 * handlers. The handler is chosen by the action code stored at construction and receives the
 * activity and the clicked view.
 */
package com.zalvalor.ui.activity;

import android.view.View;

public final class LoginClickListener implements View.OnClickListener {
    // Selects which handler the click is forwarded to
    public final int action;
    public final LoginWithUsernameActivity activity;

    public LoginClickListener(LoginWithUsernameActivity loginWithUsernameActivity, int action) {
        this.action = action;
        this.activity = loginWithUsernameActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Codes 0 to 3 map in order to onLoginClick, onForgotPasswordClick, onSignupClick and
        // onTogglePasswordClick. Any other code reaches onSignInAlertClick.
        switch (this.action) {
            case 0:
                LoginWithUsernameActivity.onLoginClick(this.activity, view);
                return;
            case 1:
                LoginWithUsernameActivity.onForgotPasswordClick(this.activity, view);
                return;
            case 2:
                LoginWithUsernameActivity.onSignupClick(this.activity, view);
                return;
            case 3:
                LoginWithUsernameActivity.onTogglePasswordClick(this.activity, view);
                return;
            default:
                LoginWithUsernameActivity.onSignInAlertClick(this.activity, view);
                return;
        }
    }
}

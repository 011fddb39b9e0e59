/*
 * Wraps one of several deferred tasks in a Runnable. The constructor fixes an activity and an
 * action code. run switches on the code, casts the activity to the screen type the chosen task
 * expects and calls that task's static method with it.
 */
package com.zalvalor.ui.activity;

import androidx.appcompat.app.AppCompatActivity;

public final class ActivityRunnable implements Runnable {
    // Selects which task runs and how the activity is cast
    public final int action;
    public final AppCompatActivity activity;

    public ActivityRunnable(AppCompatActivity appCompatActivity, int action) {
        this.action = action;
        this.activity = appCompatActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.action) {
            case 0:
                // Action 0 passes a FundsActivity to a method on KeyboardScrollListener, so the
                // activity supplied with code 0 must be a FundsActivity or the cast fails.
                KeyboardScrollListener.refreshFunds((FundsActivity) this.activity);
                break;
            case 1:
                MpinPasswordChangedSuccessfullyActivity.navigateToLogin((MpinPasswordChangedSuccessfullyActivity) this.activity);
                break;
            case 2:
                NetBankingActivity.clearHistoryAndGoBack((NetBankingActivity) this.activity);
                break;
            case 3:
                PassbookActivity.showSpotlight((PassbookActivity) this.activity);
                break;
            // Codes 4 and above, and negative codes, all expect a SplashActivity.
            default:
                SplashActivity.openNextScreen((SplashActivity) this.activity);
                break;
        }
    }
}

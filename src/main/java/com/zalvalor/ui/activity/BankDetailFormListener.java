/*
 * Captures seven values so that a later button press can call one of two static handlers with
 * them. The constructor used sets the action. The AlertDialog and BankDetailActivity form (0)
 * carries five strings for BankDetailActivity's success-OK handler. The Button and TextView form
 * (1) carries views, a context, an activity and a string for Alerts.errMsgBoxLambda16. Fields are
 * loosely typed (KeyEvent.Callback, Object) so both shapes fit, and onClick casts them back.
 */
package com.zalvalor.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.zalvalor.utils.Alerts;

public final class BankDetailFormListener implements View.OnClickListener {
    public final int action;
    /**
     * The slots are shared between the two forms: first to fourth hold Strings under action 0, but
     * a Context, Activity, ProgressBar and Button under action 1. The casts in onClick depend on
     * that pairing.
     */
    public final Object first;
    public final String label;
    public final KeyEvent.Callback primary;
    public final Object second;
    public final KeyEvent.Callback secondary;
    public final Object third;
    public final Object fourth;

    public BankDetailFormListener(AlertDialog alertDialog, BankDetailActivity bankDetailActivity, String str, String str2, String str3, String str4, String str5) {
        this.action = 0;
        this.primary = alertDialog;
        this.secondary = bankDetailActivity;
        this.label = str;
        this.first = str2;
        this.second = str3;
        this.third = str4;
        this.fourth = str5;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                BankDetailActivity.onDialogAlertSuccessOkClick((AlertDialog) this.primary, (BankDetailActivity) this.secondary, this.label, (String) this.first, (String) this.second, (String) this.third, (String) this.fourth, view);
                return;
            default:
                Alerts.errMsgBoxLambda16((Button) this.primary, (TextView) this.secondary, (Context) this.first, (Activity) this.second, (ProgressBar) this.third, (Button) this.fourth, this.label, view);
                return;
        }
    }

    public BankDetailFormListener(Button button, TextView textView, Context context, Activity activity2, ProgressBar progressBar, Button button2, String str) {
        this.action = 1;
        this.primary = button;
        this.secondary = textView;
        this.first = context;
        this.second = activity2;
        this.third = progressBar;
        this.fourth = button2;
        this.label = str;
    }
}

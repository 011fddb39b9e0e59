/*
 * Holds an AlertDialog and routes a click on one of its buttons to a static handler, picked by
 * action id. Each handler receives only that dialog and the clicked view, not an activity. Ids 0
 * to 1 go to BankDetailActivity, 2 to 4 to EnterMobileNoActivity, 5 to 7 to EnterOtpActivity, 8 to
 * 10 to ForgotPasswordOtpVerifyActivity, 11 to 13 to FundsActivity, 14 to 16 to
 * JackpotDashBoardActivity, and 17 onward to StarlineDashboardActivity.
 */
package com.zalvalor.ui.activity;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

public final class AlertDialogClickListener implements View.OnClickListener {
    public final int action;
    public final AlertDialog dialog;

    public AlertDialogClickListener(AlertDialog alertDialog, int action) {
        this.action = action;
        this.dialog = alertDialog;
    }

    @Override
    public final void onClick(View view) {
        // Each id is tied to exactly one handler, so renumbering a case changes which handler
        // every construction using that id reaches.
        switch (this.action) {
            case 0:
                BankDetailActivity.onDialogAlert5RupeeCancelClick(this.dialog, view);
                return;
            case 1:
                BankDetailActivity.onDialogAlertFailedOkClick(this.dialog, view);
                return;
            case 2:
                EnterMobileNoActivity.onReplacedMessageCloseClick(this.dialog, view);
                return;
            case 3:
                EnterMobileNoActivity.onMessageOkClick(this.dialog, view);
                return;
            case 4:
                EnterMobileNoActivity.onMessageCloseClick(this.dialog, view);
                return;
            case 5:
                EnterOtpActivity.onMessageOkClick(this.dialog, view);
                return;
            case 6:
                EnterOtpActivity.onMessageCloseClick(this.dialog, view);
                return;
            case 7:
                EnterOtpActivity.onReplacedMessageCloseClick(this.dialog, view);
                return;
            case 8:
                ForgotPasswordOtpVerifyActivity.onVerifyFailedDialogCloseClick(this.dialog, view);
                return;
            case 9:
                ForgotPasswordOtpVerifyActivity.onMessageDialogOkClick(this.dialog, view);
                return;
            case 10:
                ForgotPasswordOtpVerifyActivity.onMessageDialogCloseClick(this.dialog, view);
                return;
            case 11:
                FundsActivity.onBankConfirmationCancelClick(this.dialog, view);
                return;
            case 12:
                FundsActivity.onPaymentModeCancelClick(this.dialog, view);
                return;
            case 13:
                FundsActivity.onMessageDialogCloseClick(this.dialog, view);
                return;
            case 14:
                JackpotDashBoardActivity.errMsgBoxLambda19(this.dialog, view);
                return;
            case 15:
                JackpotDashBoardActivity.goFarOtherLambda28(this.dialog, view);
                return;
            case 16:
                JackpotDashBoardActivity.errMsgBoxLambda8(this.dialog, view);
                return;
            case 17:
                StarlineDashboardActivity.errMsgBoxLambda10(this.dialog, view);
                return;
            case 18:
                StarlineDashboardActivity.errMsgBoxLambda9(this.dialog, view);
                return;
            // Id 19 and any out-of-range id, negatives included, land here, so a mistyped id runs
            // this StarlineDashboardActivity handler instead of failing.
            default:
                StarlineDashboardActivity.goFarOtherLambda29(this.dialog, view);
                return;
        }
    }
}

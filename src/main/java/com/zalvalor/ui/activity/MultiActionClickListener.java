package com.zalvalor.ui.activity;

import android.view.View;

/**
 * Holds no target; each code maps to a static alert button handler, so the numbering must match
 * the codes callers pass.
 */
public final class MultiActionClickListener implements View.OnClickListener {
    // Selects which callback's alert button handler the click is forwarded to
    public final int action;

    public MultiActionClickListener(int i) {
        this.action = i;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Codes 0 to 28 are listed explicitly; renumbering or inserting a case shifts every later
        // mapping at the call sites.
        switch (this.action) {
            case 0:
                FundsActivity$dialogWithdrawRequest$1.onAlertButtonClick(view);
                return;
            case 1:
                FundsActivity$fundRequestHistorypaginationApi$1.onAlertButtonClick(view);
                return;
            case 2:
                FundsActivity$fundWithdrawHistoryApi$1.onAlertButtonClick(view);
                return;
            case 3:
                FundsActivity$getMinMaxFundingAmount$1.onAlertButtonClick(view);
                return;
            case 4:
                FundsActivity$getPaymentMode$1.onAlertButtonClick(view);
                return;
            case 5:
                FundsActivity$getUpiFromAdmin$1.onAlertButtonClick(view);
                return;
            case 6:
                FundsActivity$getWithdrawTextDetails$1.onAlertButtonClick(view);
                return;
            case 7:
                FundsActivity$payUsingNetBanking$1.onAlertButtonClick(view);
                return;
            case 8:
                FundsActivity$profileDetailApi$1.onAlertButtonClick(view);
                return;
            case 9:
                FundsActivity$sendWithdrawRequest$1.onAlertButtonClick(view);
                return;
            case 10:
                FundsActivity$userWalletCheck$1.onAlertButtonClick(view);
                return;
            case 11:
                GameListFromDashboardActivity$fetchStarlineGameInfo$1.onAlertButtonClick(view);
                return;
            case 12:
                GenerateUpdateMpinActivity$generateMpin$1.onAlertButtonClick(view);
                return;
            case 13:
                GenerateUpdateMpinActivity$requestOTP$1.onAlertButtonClick(view);
                return;
            case 14:
                GenerateUpdateMpinActivity$updateMpin$1.onAlertButtonClick(view);
                return;
            case 15:
                JackpotDashBoardActivity$fetchStarlineGameId$1.onAlertButtonClick(view);
                return;
            case 16:
                JackpotDashBoardActivity$loadGame$1.onAlertButtonClick(view);
                return;
            case 17:
                JackpotDashBoardActivity$notificationOnOffApi$1.onAlertButtonClick(view);
                return;
            case 18:
                LoginWithMpinActivity$forgotMpin$1.onAlertButtonClick(view);
                return;
            case 19:
                LoginWithMpinActivity$loginWithMPIN$1.onAlertButtonClick(view);
                return;
            case 20:
                LoginWithUsernameActivity$forgotPassword$1.onAlertButtonClick(view);
                return;
            case 21:
                LoginWithUsernameActivity$sendOtpToDevice$1.onAlertButtonClick(view);
                return;
            case 22:
                ManualDepositActivity$getManualDepositAccountsApi$1.onAlertButtonClick(view);
                return;
            case 23:
                ManualDepositActivity$getManualDepositAmount$1.onAlertButtonClick(view);
                return;
            case 24:
                ManualDepositActivity$uploadManualDepositDetailsApi$2.onAlertButtonClick(view);
                return;
            case 25:
                PassbookActivity$accountHistoryPaginationApi$2.onAlertButtonClick(view);
                return;
            case 26:
                PassbookActivity$getPassbookDetails$1.onAlertButtonClick(view);
                return;
            case 27:
                SignupActivity$checkUserName$1.onAlertButtonClick(view);
                return;
            case 28:
                StarlineDashboardActivity$loadGame$1.onAlertButtonClick(view);
                return;
            // Any code other than 0 to 28, including 29, reaches the resend OTP alert handler.
            default:
                SubmitOtpUdpateDeviceActivity$resendOtp$1.onAlertButtonClick(view);
                return;
        }
    }
}

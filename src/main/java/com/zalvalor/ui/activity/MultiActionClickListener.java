/*
 * Routes clicks on alert dialog buttons for many screens and response classes through one listener
 * type. Each instance holds only an action code, and onClick calls the static onAlertButtonClick
 * on the class that code selects, passing just the clicked view. No activity or dialog reference
 * is stored, so each handler reached here gets nothing but the view.
 */
package com.zalvalor.ui.activity;

import android.view.View;

public final class MultiActionClickListener implements View.OnClickListener {
    // Selects which callback's alert button handler the click is forwarded to
    public final int action;

    /**
     * Only the code is captured, so an instance carries no per-screen state and can be attached to
     * any button whose handler it should reach.
     */
    public MultiActionClickListener(int action) {
        this.action = action;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Several codes share a target: 12 to 14 all reach GenerateUpdateMpinActivity, 16 and 17
        // reach JackpotDashBoardActivity, 18 and 19 reach LoginWithMpinActivity, 20 and 21 reach
        // LoginWithUsernameActivity, and 22 to 24 reach ManualDepositActivity. Distinct codes
        // therefore do not imply distinct behavior.
        switch (this.action) {
            case 0:
                DialogWithdrawResponse.onAlertButtonClick(view);
                return;
            case 1:
                FundRequestHistoryPaginationResponse.onAlertButtonClick(view);
                return;
            case 2:
                FundWithdrawHistoryResponse.onAlertButtonClick(view);
                return;
            case 3:
                MinMaxFundingAmountResponse.onAlertButtonClick(view);
                return;
            case 4:
                PaymentModeResponse.onAlertButtonClick(view);
                return;
            case 5:
                UpiFromAdminResponse.onAlertButtonClick(view);
                return;
            case 6:
                WithdrawTextResponse.onAlertButtonClick(view);
                return;
            case 7:
                PayUsingNetBankingResponse.onAlertButtonClick(view);
                return;
            case 8:
                ProfileDetailResponse.onAlertButtonClick(view);
                return;
            case 9:
                WithdrawRequestResponse.onAlertButtonClick(view);
                return;
            case 10:
                WalletCheckResponse.onAlertButtonClick(view);
                return;
            case 11:
                GameListFromDashboardActivity.onAlertButtonClick(view);
                return;
            case 12:
                GenerateUpdateMpinActivity.onAlertButtonClick(view);
                return;
            case 13:
                GenerateUpdateMpinActivity.onAlertButtonClick(view);
                return;
            case 14:
                GenerateUpdateMpinActivity.onAlertButtonClick(view);
                return;
            case 15:
                JackpotDashboardGamesResponse.onAlertButtonClick(view);
                return;
            case 16:
                JackpotDashBoardActivity.onAlertButtonClick(view);
                return;
            case 17:
                JackpotDashBoardActivity.onAlertButtonClick(view);
                return;
            case 18:
                LoginWithMpinActivity.onAlertButtonClick(view);
                return;
            case 19:
                LoginWithMpinActivity.onAlertButtonClick(view);
                return;
            case 20:
                LoginWithUsernameActivity.onAlertButtonClick(view);
                return;
            case 21:
                LoginWithUsernameActivity.onAlertButtonClick(view);
                return;
            case 22:
                ManualDepositActivity.onAlertButtonClick(view);
                return;
            case 23:
                ManualDepositActivity.onAlertButtonClick(view);
                return;
            case 24:
                ManualDepositActivity.onAlertButtonClick(view);
                return;
            case 25:
                PassbookHistoryResponse.onAlertButtonClick(view);
                return;
            case 26:
                PassbookDetailsResponse.onAlertButtonClick(view);
                return;
            case 27:
                SignupActivity.onAlertButtonClick(view);
                return;
            case 28:
                StarlineDashboardActivity.onAlertButtonClick(view);
                return;
            // Code 29 and any value outside 0 to 29, including negatives, end up in
            // SubmitOtpUdpateDeviceActivity.
            default:
                SubmitOtpUdpateDeviceActivity.onAlertButtonClick(view);
                return;
        }
    }
}

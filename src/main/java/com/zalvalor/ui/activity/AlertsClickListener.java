/*
 * Routes clicks from alert buttons to static handlers that receive only the clicked view, picked
 * by an action id fixed at construction. No activity or dialog is held here. Ids 0 to 21 go to
 * per-screen or per-response handlers, ids 22 to 28 go to methods on Alerts, and any other id goes
 * to Alerts.warningAlertForPermissionLambda8.
 */
package com.zalvalor.ui.activity;

import android.view.View;

import com.zalvalor.ui.fragment.FilterListResponse;
import com.zalvalor.ui.fragment.GameRatesResponse;
import com.zalvalor.ui.fragment.NoticeBoardContactResponse;
import com.zalvalor.ui.fragment.NoticeBoardResponse;
import com.zalvalor.ui.fragment.NotificationListResponse;
import com.zalvalor.ui.fragment.NotificationOnOffResponse;
import com.zalvalor.ui.fragment.jackpot_fragments.DigitBasedJodiJackpotGameIdResponse;
import com.zalvalor.ui.fragment.startline_game_fragment.SinglePanaStarlineGameIdResponse;
import com.zalvalor.utils.Alerts;

public final class AlertsClickListener implements View.OnClickListener {
    public final int action;

    /**
     * Only the id is stored and it is final, so an instance carries no other state and behaves the
     * same on every click.
     */
    public AlertsClickListener(int action) {
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                SubmitOtpUdpateDeviceActivity.onAlertButtonClick(view);
                return;
            case 1:
                SumitIdeaActivity.onResponseFailedClick(view);
                return;
            case 2:
                AccountStatementActivity.onDialogButtonClick(view);
                return;
            case 3:
                NotificationListResponse.onAlertButtonClick(view);
                return;
            case 4:
                FilterListResponse.onAlertButtonClick(view);
                return;
            case 5:
                GameRatesResponse.onAlertButtonClick(view);
                return;
            case 6:
                GenerateUpdateMpinActivity.onAlertButtonClick(view);
                return;
            case 7:
                NoticeBoardContactResponse.onAlertButtonClick(view);
                return;
            case 8:
                NoticeBoardResponse.onAlertButtonClick(view);
                return;
            // Ids 7 and 9 call the same NoticeBoardContactResponse handler, so they behave
            // identically.
            case 9:
                NoticeBoardContactResponse.onAlertButtonClick(view);
                return;
            case 10:
                NotificationOnOffResponse.onAlertButtonClick(view);
                return;
            case 11:
                DigitBasedJodiJackpotGameIdResponse.onAlertButtonClick(view);
                return;
            // Ids 11 through 14 all call DigitBasedJodiJackpotGameIdResponse.onAlertButtonClick,
            // so a change to that method affects all four ids.
            case 12:
                DigitBasedJodiJackpotGameIdResponse.onAlertButtonClick(view);
                return;
            case 13:
                DigitBasedJodiJackpotGameIdResponse.onAlertButtonClick(view);
                return;
            case 14:
                DigitBasedJodiJackpotGameIdResponse.onAlertButtonClick(view);
                return;
            // Ids 15 through 21 all reach the same SinglePanaStarlineGameIdResponse handler, so
            // they behave identically.
            case 15:
                SinglePanaStarlineGameIdResponse.onAlertButtonClick(view);
                return;
            case 16:
                SinglePanaStarlineGameIdResponse.onAlertButtonClick(view);
                return;
            case 17:
                SinglePanaStarlineGameIdResponse.onAlertButtonClick(view);
                return;
            case 18:
                SinglePanaStarlineGameIdResponse.onAlertButtonClick(view);
                return;
            case 19:
                SinglePanaStarlineGameIdResponse.onAlertButtonClick(view);
                return;
            case 20:
                SinglePanaStarlineGameIdResponse.onAlertButtonClick(view);
                return;
            case 21:
                SinglePanaStarlineGameIdResponse.onAlertButtonClick(view);
                return;
            // From id 22 onward, every target is a static method on the Alerts utility class
            // rather than on a screen.
            case 22:
                Alerts.updateNotificationFailureAlertLambda0(view);
                return;
            case 23:
                Alerts.exitDialogLambda1(view);
                return;
            case 24:
                Alerts.onWarningOkClick(view);
                return;
            case 25:
                Alerts.exitDialogLambda0(view);
                return;
            case 26:
                Alerts.onAppUpdateLambda0(view);
                return;
            case 27:
                Alerts.onDeviceUpdateNoClick(view);
                return;
            case 28:
                Alerts.onDateConfirmNoClick(view);
                return;
            // Id 29 and any other unmatched id, negatives included, fall through to this handler.
            default:
                Alerts.warningAlertForPermissionLambda8(view);
                return;
        }
    }
}

package com.zalvalor.ui.activity;

import android.view.View;

import com.zalvalor.ui.fragment.AccountStatementFragment$accountHistoryPaginationApi$1;
import com.zalvalor.ui.fragment.BroadCastFragment$notificationListApi$2;
import com.zalvalor.ui.fragment.FilterBottomSheetFragment$loadFilterList$1;
import com.zalvalor.ui.fragment.GameRatesFragment$fetchGameRatesApi$1;
import com.zalvalor.ui.fragment.GenerateMpinFragment$forgotPassword$1;
import com.zalvalor.ui.fragment.HomePageFragment$walletContact$1;
import com.zalvalor.ui.fragment.NoticeBoardFragment$noticeBoardApi$2;
import com.zalvalor.ui.fragment.NoticeBoardFragment$walletContact$2;
import com.zalvalor.ui.fragment.SettingFragment$notificationOnOffApi$1;
import com.zalvalor.ui.fragment.jackpot_fragments.DigitBasedJodiFragment_Jackpot$fetchStarlineGameId$1;
import com.zalvalor.ui.fragment.jackpot_fragments.GroupJodiFragmentJackpot$fetchStarlineGameId$1;
import com.zalvalor.ui.fragment.jackpot_fragments.JodiJackpotFragment_Jackpot$fetchStarlineGameId$1;
import com.zalvalor.ui.fragment.jackpot_fragments.RedBracketFragment_Jackpot$fetchStarlineGameId$1;
import com.zalvalor.ui.fragment.startline_game_fragment.DPMotorFragment_Starline$fetchStarlineGameId$1;
import com.zalvalor.ui.fragment.startline_game_fragment.DoublePannaFragmentStarline$fetchStarlineGameId$1;
import com.zalvalor.ui.fragment.startline_game_fragment.SingleDigitFragmentStarline$fetchStarlineGameId$1;
import com.zalvalor.ui.fragment.startline_game_fragment.SinglePanaFragmentStarline$fetchStarlineGameId$1;
import com.zalvalor.ui.fragment.startline_game_fragment.SpDpTpFragmentStarline$fetchStarlineGameId$1;
import com.zalvalor.ui.fragment.startline_game_fragment.TriplePannaFragmentStarline$fetchStarlineGameId$1;
import com.zalvalor.ui.fragment.startline_game_fragment.TwoDigitPanelFragmentStarline$fetchStarlineGameId$1;
import com.zalvalor.utils.Alerts;

/**
 * Click dispatcher with no captured state. Every handler is static and receives only the clicked
 * view, so this table can serve dialogs across many activities and fragments.
 */
public final class AlertsClickListener implements View.OnClickListener {
    public final int action;

    public AlertsClickListener(int i) {
        this.action = i;
    }

    @Override
    public final void onClick(View view) {
        // Ids 0 to 21 select retry handlers in network callback classes, and ids 22 to 28 select
        // shared alert handlers. Any other id, including 29 and above or a negative value, runs
        // the permission warning handler, so an unregistered id fails silently.
        switch (this.action) {
            case 0:
                SubmitOtpUdpateDeviceActivity$verifyOTP$1.tryHandleLambda5(view);
                return;
            case 1:
                SumitIdeaActivity$onSubmitClick$1.tryHandleLambda5(view);
                return;
            case 2:
                AccountStatementFragment$accountHistoryPaginationApi$1.tryHandleLambda1(view);
                return;
            case 3:
                BroadCastFragment$notificationListApi$2.tryHandleLambda2(view);
                return;
            case 4:
                FilterBottomSheetFragment$loadFilterList$1.tryHandleLambda6(view);
                return;
            case 5:
                GameRatesFragment$fetchGameRatesApi$1.tryHandleLambda3(view);
                return;
            case 6:
                GenerateMpinFragment$forgotPassword$1.tryHandleLambda4(view);
                return;
            case 7:
                HomePageFragment$walletContact$1.tryHandleLambda0(view);
                return;
            case 8:
                NoticeBoardFragment$noticeBoardApi$2.tryHandleLambda3(view);
                return;
            case 9:
                NoticeBoardFragment$walletContact$2.tryHandleLambda1(view);
                return;
            case 10:
                SettingFragment$notificationOnOffApi$1.tryHandleLambda6(view);
                return;
            case 11:
                DigitBasedJodiFragment_Jackpot$fetchStarlineGameId$1.tryHandleLambda5(view);
                return;
            case 12:
                GroupJodiFragmentJackpot$fetchStarlineGameId$1.tryHandleLambda1(view);
                return;
            case 13:
                JodiJackpotFragment_Jackpot$fetchStarlineGameId$1.tryHandleLambda2(view);
                return;
            case 14:
                RedBracketFragment_Jackpot$fetchStarlineGameId$1.tryHandleLambda3(view);
                return;
            case 15:
                DPMotorFragment_Starline$fetchStarlineGameId$1.tryHandleLambda4(view);
                return;
            case 16:
                DoublePannaFragmentStarline$fetchStarlineGameId$1.tryHandleLambda0(view);
                return;
            case 17:
                SingleDigitFragmentStarline$fetchStarlineGameId$1.tryHandleLambda1(view);
                return;
            case 18:
                SinglePanaFragmentStarline$fetchStarlineGameId$1.tryHandleLambda2(view);
                return;
            case 19:
                SpDpTpFragmentStarline$fetchStarlineGameId$1.tryHandleLambda6(view);
                return;
            case 20:
                TriplePannaFragmentStarline$fetchStarlineGameId$1.tryHandleLambda0(view);
                return;
            case 21:
                TwoDigitPanelFragmentStarline$fetchStarlineGameId$1.tryHandleLambda4(view);
                return;
            case 22:
                Alerts.updateNotificationFailureAlertLambda0(view);
                return;
            case 23:
                Alerts.exitDialogLambda1(view);
                return;
            case 24:
                Alerts.warningAlertBackLambda5(view);
                return;
            case 25:
                Alerts.exitDialogLambda0(view);
                return;
            case 26:
                Alerts.onAppUpdateLambda0(view);
                return;
            case 27:
                Alerts.alertMsgBoxWithTwoActionLambda0(view);
                return;
            case 28:
                Alerts.customAlertMsgBoxWithTwoButtonLambda0(view);
                return;
            default:
                Alerts.warningAlertForPermissionLambda8(view);
                return;
        }
    }
}

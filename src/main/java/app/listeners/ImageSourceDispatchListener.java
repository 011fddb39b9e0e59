package app.listeners;

import android.view.View;

import com.zalvalor.chat.ui.AttachImageDialog;
import com.zalvalor.chat.ui.ChatBoardActivity$getMinMaxFundingAmount$1;
import com.zalvalor.chat.ui.ChatBoardActivity$getPaymentMode$1;
import com.zalvalor.chat.ui.ChatBoardActivity$getUsersOldMessage$1;
import com.zalvalor.chat.ui.ChatBoardActivity$uploadAudioToServer$1;
import com.zalvalor.chat.ui.ChatBoardActivity$uploadImageToServer$1;
import com.zalvalor.ui.NavigationMainActivity$getUsersOldMessage$1;
import com.zalvalor.ui.activity.AccountStatementActivity$accountHistoryPaginationApi$1;
import com.zalvalor.ui.activity.BankDetailActivity$addBankDetail$1;
import com.zalvalor.ui.activity.BankDetailActivity$addPaytmDetail$1;
import com.zalvalor.ui.activity.BankDetailActivity$checkAccountNumber$1;
import com.zalvalor.ui.activity.BankDetailActivity$checkWithdrawRequest$1;
import com.zalvalor.ui.activity.BankDetailActivity$profileDetailApi$1;
import com.zalvalor.ui.activity.BidsHistoryActivity$bidHistorypaginationApi$1;
import com.zalvalor.ui.activity.BidsHistoryActivity$creditRequestHistorypaginationApi$1;
import com.zalvalor.ui.activity.BidsHistoryActivity$debitRequestHistorypaginationApi$1;
import com.zalvalor.ui.activity.BidsHistoryActivity$filterBidHistorypaginationApi$1;
import com.zalvalor.ui.activity.BidsHistoryActivity$filterJackpotBidHistorypaginationApi$1;
import com.zalvalor.ui.activity.BidsHistoryActivity$filterStarlinebidHistorypaginationApi$1;
import com.zalvalor.ui.activity.BidsHistoryActivity$fundRequestHistorypaginationApi$1;
import com.zalvalor.ui.activity.BidsHistoryActivity$jackpotBidHistorypaginationApi$1;
import com.zalvalor.ui.activity.BidsHistoryActivity$jackpotResultHistoryApi$1;
import com.zalvalor.ui.activity.BidsHistoryActivity$starlineResultHistoryApi$1;
import com.zalvalor.ui.activity.BidsHistoryActivity$starlinebidHistorypaginationApi$1;
import com.zalvalor.ui.activity.EnterMobileNoActivity$checkForMobileNumber$1;
import com.zalvalor.ui.activity.EnterMobileNoActivity$sendOtpToDevice$1;
import com.zalvalor.ui.activity.EnterOtpActivity$doRegisterProcess$1;
import com.zalvalor.ui.activity.EnterOtpActivity$initUserMobileContact$1;
import com.zalvalor.ui.activity.FundsActivity$autoPaymentApi$1;
import com.zalvalor.ui.activity.FundsActivity$createDepositOrderApi$1;

/**
 * One listener class serving many unrelated screens, chosen by the integer type alone; it holds no
 * other state, so each handler receives only the clicked view.
 */
public final class ImageSourceDispatchListener implements View.OnClickListener {
    public final int type;

    public ImageSourceDispatchListener(int i) {
        this.type = i;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The mapping from number to handler is positional: inserting or reordering a case
        // silently reroutes every caller that passes a later number, so new targets belong at the
        // end.
        switch (this.type) {
            // Type 0 is the attach-image cancel button; all cases from 1 upward go to dialog
            // buttons of network callbacks in the chat, account, bank, bid history, login and
            // funds screens.
            case 0:
                AttachImageDialog.onCancelClick(view);
                return;
            case 1:
                ChatBoardActivity$getMinMaxFundingAmount$1.onDialogButtonClick(view);
                return;
            case 2:
                ChatBoardActivity$getPaymentMode$1.onDialogButtonClick(view);
                return;
            case 3:
                ChatBoardActivity$getUsersOldMessage$1.onDialogButtonClick(view);
                return;
            case 4:
                ChatBoardActivity$uploadAudioToServer$1.onDialogButtonClick(view);
                return;
            case 5:
                ChatBoardActivity$uploadImageToServer$1.onDialogButtonClick(view);
                return;
            case 6:
                NavigationMainActivity$getUsersOldMessage$1.onDialogButtonClick(view);
                return;
            case 7:
                AccountStatementActivity$accountHistoryPaginationApi$1.onDialogButtonClick(view);
                return;
            case 8:
                BankDetailActivity$addBankDetail$1.onDialogButtonClick(view);
                return;
            case 9:
                BankDetailActivity$addPaytmDetail$1.onDialogButtonClick(view);
                return;
            case 10:
                BankDetailActivity$checkAccountNumber$1.onDialogButtonClick(view);
                return;
            case 11:
                BankDetailActivity$checkWithdrawRequest$1.onDialogButtonClick(view);
                return;
            case 12:
                BankDetailActivity$profileDetailApi$1.onDialogButtonClick(view);
                return;
            case 13:
                BidsHistoryActivity$bidHistorypaginationApi$1.onDialogButtonClick(view);
                return;
            case 14:
                BidsHistoryActivity$creditRequestHistorypaginationApi$1.onDialogButtonClick(view);
                return;
            case 15:
                BidsHistoryActivity$debitRequestHistorypaginationApi$1.onDialogButtonClick(view);
                return;
            case 16:
                BidsHistoryActivity$filterBidHistorypaginationApi$1.onDialogButtonClick(view);
                return;
            case 17:
                BidsHistoryActivity$filterJackpotBidHistorypaginationApi$1.onDialogButtonClick(view);
                return;
            case 18:
                BidsHistoryActivity$filterStarlinebidHistorypaginationApi$1.onDialogButtonClick(view);
                return;
            case 19:
                BidsHistoryActivity$fundRequestHistorypaginationApi$1.onDialogButtonClick(view);
                return;
            case 20:
                BidsHistoryActivity$jackpotBidHistorypaginationApi$1.onDialogButtonClick(view);
                return;
            case 21:
                BidsHistoryActivity$jackpotResultHistoryApi$1.onDialogButtonClick(view);
                return;
            case 22:
                BidsHistoryActivity$starlineResultHistoryApi$1.onDialogButtonClick(view);
                return;
            case 23:
                BidsHistoryActivity$starlinebidHistorypaginationApi$1.onDialogButtonClick(view);
                return;
            case 24:
                EnterMobileNoActivity$checkForMobileNumber$1.onDialogButtonClick(view);
                return;
            case 25:
                EnterMobileNoActivity$sendOtpToDevice$1.onDialogButtonClick(view);
                return;
            case 26:
                EnterOtpActivity$doRegisterProcess$1.onDialogButtonClick(view);
                return;
            case 27:
                EnterOtpActivity$initUserMobileContact$1.onDialogButtonClick(view);
                return;
            case 28:
                FundsActivity$autoPaymentApi$1.onDialogButtonClick(view);
                return;
            // Any type of 29 or above, and any negative type, lands here, so a mistyped number
            // opens the deposit order dialog path instead of failing.
            default:
                FundsActivity$createDepositOrderApi$1.onDialogButtonClick(view);
                return;
        }
    }
}

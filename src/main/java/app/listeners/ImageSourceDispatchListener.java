/*
 * Routes button clicks from dialogs across chat, account, bank, bid-history, fund, login and
 * payment code to static handlers that take only the clicked view. An integer code set once in the
 * constructor chooses the handler. No dialog, activity or other state is stored, so each handler
 * has only the view to work from. Several codes share a handler, which gives call sites distinct
 * codes while reusing the same behaviour.
 */
package app.listeners;

import android.view.View;

import com.zalvalor.chat.ui.AttachImageDialog;
import com.zalvalor.chat.ui.ChatUploadResponse;
import com.zalvalor.chat.ui.UsersOldMessageResponse;
import com.zalvalor.ui.activity.AccountStatementActivity;
import com.zalvalor.ui.activity.AutoPaymentApiResponse;
import com.zalvalor.ui.activity.BankDetailActivity;
import com.zalvalor.ui.activity.BidHistoryFilterResponse;
import com.zalvalor.ui.activity.BidHistoryJackpotFilterResponse;
import com.zalvalor.ui.activity.BidHistoryPaginationResponse;
import com.zalvalor.ui.activity.BidHistoryWebResponse;
import com.zalvalor.ui.activity.CreditRequestHistoryResponse;
import com.zalvalor.ui.activity.DebitRequestHistoryResponse;
import com.zalvalor.ui.activity.DepositOrderResponse;
import com.zalvalor.ui.activity.EnterMobileNoActivity;
import com.zalvalor.ui.activity.EnterOtpActivity;
import com.zalvalor.ui.activity.FilterStarlineBidHistoryResponse;
import com.zalvalor.ui.activity.FundRequestHistoryResponse;
import com.zalvalor.ui.activity.JackpotBidHistoryResponse;
import com.zalvalor.ui.activity.JackpotResultHistoryResponse;
import com.zalvalor.ui.activity.MinMaxFundingAmountResponse;
import com.zalvalor.ui.activity.PaymentModeResponse;
import com.zalvalor.ui.activity.StarlineResultHistoryResponse;

public final class ImageSourceDispatchListener implements View.OnClickListener {
    /**
     * The only state this listener holds. Any int is accepted, and unmatched values fall through
     * to the last handler.
     */
    public final int type;

    public ImageSourceDispatchListener(int type) {
        this.type = type;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Code 0 is the attach-image dialog's cancel, and codes 1 and 2 reach onAlertButtonClick
        // on two classes. Codes 26 and 27 call the two EnterOtpActivity ignore handlers, and all
        // other codes call some class's onDialogButtonClick.
        switch (this.type) {
            case 0:
                AttachImageDialog.onCancelClick(view);
                return;
            case 1:
                MinMaxFundingAmountResponse.onAlertButtonClick(view);
                return;
            case 2:
                PaymentModeResponse.onAlertButtonClick(view);
                return;
            case 3:
                UsersOldMessageResponse.onDialogButtonClick(view);
                return;
            // Codes 4 and 5 both call ChatUploadResponse, and codes 3 and 6 both call
            // UsersOldMessageResponse, so swapping codes within either pair changes nothing.
            case 4:
                ChatUploadResponse.onDialogButtonClick(view);
                return;
            case 5:
                ChatUploadResponse.onDialogButtonClick(view);
                return;
            case 6:
                UsersOldMessageResponse.onDialogButtonClick(view);
                return;
            case 7:
                AccountStatementActivity.onDialogButtonClick(view);
                return;
            // Codes 8 to 12 all reach the same BankDetailActivity handler; only the clicked view
            // differs between them.
            case 8:
                BankDetailActivity.onDialogButtonClick(view);
                return;
            case 9:
                BankDetailActivity.onDialogButtonClick(view);
                return;
            case 10:
                BankDetailActivity.onDialogButtonClick(view);
                return;
            case 11:
                BankDetailActivity.onDialogButtonClick(view);
                return;
            case 12:
                BankDetailActivity.onDialogButtonClick(view);
                return;
            case 13:
                BidHistoryPaginationResponse.onDialogButtonClick(view);
                return;
            // Codes 13 to 23 are spread over the bid, fund-request and result history classes, one
            // code per class.
            case 14:
                CreditRequestHistoryResponse.onDialogButtonClick(view);
                return;
            case 15:
                DebitRequestHistoryResponse.onDialogButtonClick(view);
                return;
            case 16:
                BidHistoryFilterResponse.onDialogButtonClick(view);
                return;
            case 17:
                BidHistoryJackpotFilterResponse.onDialogButtonClick(view);
                return;
            case 18:
                FilterStarlineBidHistoryResponse.onDialogButtonClick(view);
                return;
            case 19:
                FundRequestHistoryResponse.onDialogButtonClick(view);
                return;
            case 20:
                JackpotBidHistoryResponse.onDialogButtonClick(view);
                return;
            case 21:
                JackpotResultHistoryResponse.onDialogButtonClick(view);
                return;
            case 22:
                StarlineResultHistoryResponse.onDialogButtonClick(view);
                return;
            case 23:
                BidHistoryWebResponse.onDialogButtonClick(view);
                return;
            // Codes 24 and 25 share EnterMobileNoActivity's handler.
            case 24:
                EnterMobileNoActivity.onDialogButtonClick(view);
                return;
            case 25:
                EnterMobileNoActivity.onDialogButtonClick(view);
                return;
            case 26:
                EnterOtpActivity.ignoreClick(view);
                return;
            case 27:
                EnterOtpActivity.ignoreResponseClick(view);
                return;
            case 28:
                AutoPaymentApiResponse.onDialogButtonClick(view);
                return;
            // Code 29 and every other unmatched value, negatives included, reach
            // DepositOrderResponse.
            default:
                DepositOrderResponse.onDialogButtonClick(view);
                return;
        }
    }
}

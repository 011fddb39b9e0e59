/*
 * Shows one provider's list of bet types, loads that provider's game-date information once on
 * creation, and opens the chosen game screen. onCreate reads the provider parcel from the intent,
 * sets the title, starts fetchStarlineGameInfo and attaches a GameListClickListener with its own
 * index to each row and to the back icon. The network callback stores the ProviderInfoModel in
 * providerInfoModel. openActivity later reads that field to decide whether a closed bet type may
 * open, and passes it on as JSON. The companion's static functions turn each click into an
 * openActivity call with a fixed game name, so the closed-time check only takes effect after the
 * fetch has succeeded.
 */
package com.zalvalor.ui.activity

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.appbar.MaterialToolbar
import com.google.gson.Gson
import com.zalvalor.R
import com.zalvalor.constant.Constant
import com.zalvalor.modal.dashboard_gamelist.Result
import com.zalvalor.modal.kuber_dashboard_games.ProviderInfoModel
import com.zalvalor.retrofit_provider.AuthHeaderRetrofitService
import com.zalvalor.retrofit_provider.WebResponse
import com.zalvalor.ui.componant.MarqueeTextView
import com.zalvalor.utils.Alerts
import com.zalvalor.utils.BaseActivity
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import retrofit2.Response

class GameListFromDashboardActivity : BaseActivity() {
    /**
     * Provider parcel taken from the launching intent. fetchStarlineGameInfo reads its id, and
     * openActivity forwards it unchanged to the next screen under "PROVIDER".
     */
    private var providerResultData: Result? = null
    /**
     * Remains null until a response with status 1 arrives. Until then openActivity treats bid time
     * as open and serializes null into the "providerInfo" extra.
     */
    private var providerInfoModel: ProviderInfoModel? = null

    /**
     * openActivity compares these names with the exact string each companion click function
     * passes, so spelling and case must match. For example, "Jodi Digits" is blocked when bid time
     * is closed, but "Panel Group" and "Choice Panna SP DP" are not in the list and stay open.
     */
    private val closedGames = arrayListOf(
        "Jodi Digits","Jodi Digits Bulk","Half Sangam Digits","Full Sangam Digits","Red Bracket","Group Jodi", "Digit Based Jodi"
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_dashboard_game_list)

        setSupportActionBar(findViewById<MaterialToolbar>(R.id.toolbar))
        supportActionBar?.setDisplayShowTitleEnabled(false)
        // The back icon uses listener index 21, which comes after the 0 to 20 given to the game
        // rows below.
        findViewById<AppCompatImageView>(R.id.ivBack).setOnClickListener(GameListClickListener(this, 21))

        val intent = intent
        if (intent != null) {
            // The title below is built from this value, so a missing extra leaves the name part as
            // "null".
            providerResultData = intent.getParcelableExtra("PROVIDER")
            findViewById<MarqueeTextView>(R.id.tvDashboardGameTitle).text = "${providerResultData?.providerName} DASHBOARD"
        }
        // The first call passes attempt 1. Any later attempt number comes back through
        // retryHandler from WebResponse.
        fetchStarlineGameInfo(1)

        // Each row gets a distinct listener index in the same order as the companion's game
        // functions.
        findViewById<ConstraintLayout>(R.id.clSingleDigit).setOnClickListener(GameListClickListener(this, 0))
        findViewById<ConstraintLayout>(R.id.clSingleDigitBulk).setOnClickListener(GameListClickListener(this, 1))
        findViewById<ConstraintLayout>(R.id.clSinglePana).setOnClickListener(GameListClickListener(this, 2))
        findViewById<ConstraintLayout>(R.id.clSinglePanaBulk).setOnClickListener(GameListClickListener(this, 3))
        findViewById<ConstraintLayout>(R.id.clSpDpTp).setOnClickListener(GameListClickListener(this, 4))
        findViewById<ConstraintLayout>(R.id.clSpMotor).setOnClickListener(GameListClickListener(this, 5))
        findViewById<ConstraintLayout>(R.id.clDoublePana).setOnClickListener(GameListClickListener(this, 6))
        findViewById<ConstraintLayout>(R.id.clDoublePanaBulk).setOnClickListener(GameListClickListener(this, 7))
        findViewById<ConstraintLayout>(R.id.clTriplePana).setOnClickListener(GameListClickListener(this, 8))
        findViewById<ConstraintLayout>(R.id.clDpMotor).setOnClickListener(GameListClickListener(this, 9))
        findViewById<ConstraintLayout>(R.id.clTwoDigitPanel).setOnClickListener(GameListClickListener(this, 10))
        findViewById<ConstraintLayout>(R.id.clOddEven).setOnClickListener(GameListClickListener(this, 11))
        findViewById<ConstraintLayout>(R.id.clJodiDigits).setOnClickListener(GameListClickListener(this, 12))
        findViewById<ConstraintLayout>(R.id.clJodiDigitBulk).setOnClickListener(GameListClickListener(this, 13))
        findViewById<ConstraintLayout>(R.id.clHalfSangamDigits).setOnClickListener(GameListClickListener(this, 14))
        findViewById<ConstraintLayout>(R.id.clFullSangamDigits).setOnClickListener(GameListClickListener(this, 15))
        findViewById<ConstraintLayout>(R.id.clRedBracket).setOnClickListener(GameListClickListener(this, 16))
        findViewById<ConstraintLayout>(R.id.clGroupJodi).setOnClickListener(GameListClickListener(this, 17))
        findViewById<ConstraintLayout>(R.id.clDigitBasedJodi).setOnClickListener(GameListClickListener(this, 18))
        findViewById<ConstraintLayout>(R.id.clPanelGroup).setOnClickListener(GameListClickListener(this, 19))
        findViewById<ConstraintLayout>(R.id.clChoicePanaSpDp).setOnClickListener(GameListClickListener(this, 20))
    }


    /**
     * Sends the provider id as a UTF-8 JSON body and records the result in providerInfoModel. The
     * attempt counter is handed to the service so that retries can be tracked across calls.
     */
    private fun fetchStarlineGameInfo(attempt: Int) {
        val obj = JSONObject()
        // Needs providerResultData from the intent. If it is null, the !! throws a
        // NullPointerException before any request is built.
        obj.put("providerId", providerResultData!!.providerId)
        val requestBody = obj.toString().toRequestBody(Constant.MEDIA_TYPE_JSON_UTF8)

        // A new Dialog is created and passed on each call, including calls made from retryHandler.
        AuthHeaderRetrofitService.getDashboardGameInfoData(
            Dialog(this@GameListFromDashboardActivity),
            retrofitApiClientAuth.kuberMorningProviderInfo(requestBody),
            object : WebResponse(this@GameListFromDashboardActivity) {
                override fun onResponseSuccess(result: Response<*>?) {
                    val mResult = result?.body() as ProviderInfoModel

                    if (mResult.status == 1) {
                        // The model is stored before the date status is checked, so openActivity
                        // still gets the data even on a day reported as closed.
                        providerInfoModel = mResult
                        val gameDate = mResult.gameDate
                        // Only gameDate status 3 counts as closed for the whole day here. Status 2
                        // is left for openActivity to enforce per bet type, and any other value
                        // returns without showing anything.
                        if (gameDate.status != 3) {
                            return
                        } else {
                            Alerts.AlertDialogWarning(
                                this@GameListFromDashboardActivity, "Betting is closed for today."
                            )
                        }
                    } else {
                        // For any status other than 1, the server message is shown and
                        // providerInfoModel keeps its previous value, which is null on the first
                        // load.
                        Alerts.AlertDialogWarning(
                            this@GameListFromDashboardActivity, mResult.message
                        )
                    }
                }

                // A failed request shows the error text through Alerts.serverError, together with
                // MultiActionClickListener(11) for the dialog's action.
                override fun onResponseFailed(error: String?) {
                    Alerts.serverError(
                        this@GameListFromDashboardActivity, error.toString(), MultiActionClickListener(11)
                    )
                }

                override fun retryHandler(attempt: Int) {
                    // Re-runs the whole request with the attempt number that WebResponse supplies,
                    // rebuilding the body from the same provider id.
                    fetchStarlineGameInfo(attempt)
                }
            }, attempt
        )
    }

    /**
     * Example: with gameDate status 2, the name "Jodi Digits" shows the warning and returns, while
     * "Single Digit" still opens MainGameFromListActivity. With status 1 or 3, every name opens.
     */
    private fun openActivity(from: String) {
        // The safe-call chain yields false when the model or its gameDate is null, so nothing is
        // blocked before the fetch succeeds.
        val isBidTimeClosed = providerInfoModel?.gameDate?.status == 2

        if (isBidTimeClosed && from in closedGames) {
            Alerts.AlertDialogWarning(this, "Bid Time Is Closed For The Day")
            return
        }

        // Passes the provider parcel, the bet-type name and the provider info as a Gson JSON
        // string. Gson writes the string "null" when providerInfoModel has not been set.
        startActivity(
            Intent(this, MainGameFromListActivity::class.java)
                .putExtra("PROVIDER", providerResultData).putExtra("FROM", from)
                .putExtra("providerInfo", Gson().toJson(providerInfoModel))
        )
    }

    /**
     * Static entry points that receive the activity explicitly. Each game function maps one row to
     * a fixed name for openActivity.
     */
    companion object {
        @JvmStatic
        fun onAlertButtonClick(view: View?) {
        }

        @JvmStatic
        fun onFirstGameClick(activity: GameListFromDashboardActivity, view: View) = activity.openActivity("Single Digit")

        @JvmStatic
        fun onSecondGameClick(activity: GameListFromDashboardActivity, view: View) = activity.openActivity("Single Digit Bulk")

        @JvmStatic
        fun onThirdGameClick(activity: GameListFromDashboardActivity, view: View) = activity.openActivity("Single Pana")

        @JvmStatic
        fun onFourthGameClick(activity: GameListFromDashboardActivity, view: View) = activity.openActivity("Single Pana Bulk")

        @JvmStatic
        fun onFifthGameClick(activity: GameListFromDashboardActivity, view: View) = activity.openActivity("SP DP TP")

        @JvmStatic
        fun onSixthGameClick(activity: GameListFromDashboardActivity, view: View) = activity.openActivity("SP Motor")

        @JvmStatic
        fun onSeventhGameClick(activity: GameListFromDashboardActivity, view: View) = activity.openActivity("Double Pana")

        @JvmStatic
        fun onEighthGameClick(activity: GameListFromDashboardActivity, view: View) = activity.openActivity("Double Pana Bulk")

        @JvmStatic
        fun onNinthGameClick(activity: GameListFromDashboardActivity, view: View) = activity.openActivity("Triple Pana")

        @JvmStatic
        fun onTenthGameClick(activity: GameListFromDashboardActivity, view: View) = activity.openActivity("DP Motor")

        @JvmStatic
        fun onEleventhGameClick(activity: GameListFromDashboardActivity, view: View) = activity.openActivity("Two Digit Panel")

        @JvmStatic
        fun onTwelfthGameClick(activity: GameListFromDashboardActivity, view: View) = activity.openActivity("Odd Even")

        @JvmStatic
        fun onThirteenthGameClick(activity: GameListFromDashboardActivity, view: View) = activity.openActivity("Jodi Digits")

        @JvmStatic
        fun onFourteenthGameClick(activity: GameListFromDashboardActivity, view: View) = activity.openActivity("Jodi Digits Bulk")

        @JvmStatic
        fun onFifteenthGameClick(activity: GameListFromDashboardActivity, view: View) = activity.openActivity("Half Sangam Digits")

        @JvmStatic
        fun onSixteenthGameClick(activity: GameListFromDashboardActivity, view: View) = activity.openActivity("Full Sangam Digits")

        @JvmStatic
        fun onSeventeenthGameClick(activity: GameListFromDashboardActivity, view: View) = activity.openActivity("Red Bracket")

        @JvmStatic
        fun onEighteenthGameClick(activity: GameListFromDashboardActivity, view: View) = activity.openActivity("Group Jodi")

        @JvmStatic
        fun onNineteenthGameClick(activity: GameListFromDashboardActivity, view: View) = activity.openActivity("Digit Based Jodi")

        @JvmStatic
        fun onTwentiethGameClick(activity: GameListFromDashboardActivity, view: View) = activity.openActivity("Panel Group")

        @JvmStatic
        fun onTwentyFirstGameClick(activity: GameListFromDashboardActivity, view: View) = activity.openActivity("Choice Panna SP DP")

        /**
         * The last entry does not open a game; it takes the back action instead.
         */
        @JvmStatic
        fun onTwentySecondGameClick(activity: GameListFromDashboardActivity, view: View) = activity.onBackPressed()
    }
}

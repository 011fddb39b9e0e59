package com.zalvalor.ui.activity

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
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
    private var providerResultData: Result? = null
    private var providerInfoModel: ProviderInfoModel? = null

    /**
     * Must match the strings passed to openActivity exactly, or the bid-time check at 116 stops
     * blocking that game.
     */
    private val closedGames = arrayListOf(
        "Jodi Digits","Jodi Digits Bulk","Half Sangam Digits","Full Sangam Digits","Red Bracket","Group Jodi", "Digit Based Jodi"
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_dashboard_game_list)

        setSupportActionBar(findViewById<MaterialToolbar>(R.id.toolbar))
        supportActionBar?.setDisplayShowTitleEnabled(false)
        findViewById<AppCompatImageView>(R.id.ivBack).setOnClickListener { onBackPressed() }

        val intent = intent
        if (intent != null) {
            providerResultData = intent.getParcelableExtra("PROVIDER")
            // With no "PROVIDER" extra, the template prints "null DASHBOARD".
            findViewById<MarqueeTextView>(R.id.tvDashboardGameTitle).text = "${providerResultData?.providerName} DASHBOARD"
        }
        // Runs even when intent is null, in which case the !! at 73 throws.
        fetchStarlineGameInfo(1)

        findViewById<ConstraintLayout>(R.id.clSingleDigit).setOnClickListener { openActivity("Single Digit") }
        findViewById<ConstraintLayout>(R.id.clSingleDigitBulk).setOnClickListener { openActivity("Single Digit Bulk") }
        findViewById<ConstraintLayout>(R.id.clSinglePana).setOnClickListener { openActivity("Single Pana") }
        findViewById<ConstraintLayout>(R.id.clSinglePanaBulk).setOnClickListener { openActivity("Single Pana Bulk") }
        findViewById<ConstraintLayout>(R.id.clSpDpTp).setOnClickListener { openActivity("SP DP TP") }
        findViewById<ConstraintLayout>(R.id.clSpMotor).setOnClickListener { openActivity("SP Motor") }
        findViewById<ConstraintLayout>(R.id.clDoublePana).setOnClickListener { openActivity("Double Pana") }
        findViewById<ConstraintLayout>(R.id.clDoublePanaBulk).setOnClickListener { openActivity("Double Pana Bulk") }
        findViewById<ConstraintLayout>(R.id.clTriplePana).setOnClickListener { openActivity("Triple Pana") }
        findViewById<ConstraintLayout>(R.id.clDpMotor).setOnClickListener { openActivity("DP Motor") }
        findViewById<ConstraintLayout>(R.id.clTwoDigitPanel).setOnClickListener{ openActivity("Two Digit Panel") }
        findViewById<ConstraintLayout>(R.id.clOddEven).setOnClickListener{ openActivity("Odd Even") }
        findViewById<ConstraintLayout>(R.id.clJodiDigits).setOnClickListener{ openActivity("Jodi Digits") }
        findViewById<ConstraintLayout>(R.id.clJodiDigitBulk).setOnClickListener{ openActivity("Jodi Digits Bulk") }
        findViewById<ConstraintLayout>(R.id.clHalfSangamDigits).setOnClickListener{ openActivity("Half Sangam Digits") }
        findViewById<ConstraintLayout>(R.id.clFullSangamDigits).setOnClickListener{ openActivity("Full Sangam Digits") }
        findViewById<ConstraintLayout>(R.id.clRedBracket).setOnClickListener{ openActivity("Red Bracket") }
        findViewById<ConstraintLayout>(R.id.clGroupJodi).setOnClickListener{ openActivity("Group Jodi") }
        findViewById<ConstraintLayout>(R.id.clDigitBasedJodi).setOnClickListener{ openActivity("Digit Based Jodi") }
        findViewById<ConstraintLayout>(R.id.clPanelGroup).setOnClickListener{ openActivity("Panel Group") }
        findViewById<ConstraintLayout>(R.id.clChoicePanaSpDp).setOnClickListener{ openActivity("Choice Panna SP DP") }
    }


    private fun fetchStarlineGameInfo(attempt: Int) {
        val obj = JSONObject()
        // Requires providerResultData, the "PROVIDER" extra, to be set.
        obj.put("providerId", providerResultData!!.providerId)
        val requestBody = obj.toString().toRequestBody(Constant.MEDIA_TYPE_JSON_UTF8)

        AuthHeaderRetrofitService.getDashboardGameInfoData(
            Dialog(this@GameListFromDashboardActivity),
            retrofitApiClientAuth.kuberMorningProviderInfo(requestBody),
            object : WebResponse(this@GameListFromDashboardActivity) {
                override fun onResponseSuccess(result: Response<*>?) {
                    // Throws if the body is null or of another type.
                    val mResult = result?.body() as ProviderInfoModel

                    if (mResult.status == 1) {
                        // Kept only when status is 1, so after a failed or non-1 response
                        // openActivity still treats bidding as open.
                        providerInfoModel = mResult
                        val gameDate = mResult.gameDate
                        // Status 3 only shows the warning here and blocks nothing. The per-game
                        // block reacts to status 2 in openActivity.
                        if (gameDate.status != 3) {
                            return
                        } else {
                            Alerts.AlertDialogWarning(
                                this@GameListFromDashboardActivity, "Betting is closed for today."
                            )
                        }
                    } else {
                        Alerts.AlertDialogWarning(
                            this@GameListFromDashboardActivity, mResult.message
                        )
                    }
                }

                override fun onResponseFailed(error: String?) {
                    Alerts.serverError(
                        this@GameListFromDashboardActivity, error.toString()
                    ) { }
                }

                override fun retryHandler(attempt: Int) {
                    // Reruns the whole request with the attempt count that WebResponse passes
                    // back.
                    fetchStarlineGameInfo(attempt)
                }
            }, attempt
        )
    }

    private fun openActivity(from: String) {
        // False while providerInfoModel is null, for example before the response arrives. In that
        // case every game opens.
        val isBidTimeClosed = providerInfoModel?.gameDate?.status == 2

        // Status 2 blocks only the games in closedGames. The others still open.
        if (isBidTimeClosed && from in closedGames) {
            Alerts.AlertDialogWarning(this, "Bid Time Is Closed For The Day")
            return
        }

        startActivity(
            Intent(this, MainGameFromListActivity::class.java)
                .putExtra("PROVIDER", providerResultData).putExtra("FROM", from)
                .putExtra("providerInfo", Gson().toJson(providerInfoModel))
        )
    }

}

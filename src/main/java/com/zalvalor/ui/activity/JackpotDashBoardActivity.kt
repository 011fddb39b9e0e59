package com.zalvalor.ui.activity

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.CompoundButton
import android.widget.LinearLayout
import androidx.appcompat.app.AlertDialog
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.switchmaterial.SwitchMaterial
import com.zalvalor.R
import com.zalvalor.retrofit_provider.AuthHeaderRetrofitService
import com.zalvalor.utils.AppPreference
import com.zalvalor.utils.BaseActivity

/**
 * The jackpot market: today's providers, each opening its game list, with the bid and result
 * histories and the jackpot notification switch.
 */
class JackpotDashBoardActivity : BaseActivity() {

    internal lateinit var llProviders: LinearLayout
    private lateinit var swipeRefresh: SwipeRefreshLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_jackpot_dashboard)
        setSupportActionBar(findViewById<MaterialToolbar>(R.id.toolbar))
        supportActionBar?.setDisplayShowTitleEnabled(false)
        llProviders = findViewById(R.id.llProviders)
        swipeRefresh = findViewById(R.id.swipeRefresh)

        findViewById<View>(R.id.ivBack).setOnClickListener(JackpotDashboardClickListener(this, 0))
        findViewById<View>(R.id.tvBidHistory).setOnClickListener(JackpotDashboardClickListener(this, 1))
        findViewById<View>(R.id.tvResultHistory).setOnClickListener(JackpotDashboardClickListener(this, 2))
        val switchNotification = findViewById<SwitchMaterial>(R.id.switchNotification)
        switchNotification.isChecked = AppPreference.getBooleanPreference(this, "andarBaharNotification")
        switchNotification.setOnCheckedChangeListener(DashboardCheckedChangeListener(this, 0))
        swipeRefresh.setOnRefreshListener(BaseRefreshListener(this, 0))

        fetchStarlineGameId(1)
    }

    /** Loads today's jackpot providers into llProviders. */
    internal fun fetchStarlineGameId(attempt: Int) {
        AuthHeaderRetrofitService.getServerResponse(
            Dialog(this), retrofitApiClientAuth?.jackpotGames(), JackpotDashboardGamesResponse(this), attempt
        )
    }

    private fun openHistory(from: String) {
        startActivity(Intent().setClassName(this, "com.zalvalor.ui.activity.BidsHistoryActivity").putExtra("from", from))
    }

    companion object {
        @JvmStatic
        fun onAlertButtonClick(view: View?) {
        }

        @JvmStatic
        fun errMsgBoxLambda19(dialog: AlertDialog, view: View?) = dialog.dismiss()

        @JvmStatic
        fun goFarOtherLambda28(dialog: AlertDialog, view: View?) = dialog.dismiss()

        @JvmStatic
        fun errMsgBoxLambda8(dialog: AlertDialog, view: View?) = dialog.dismiss()

        @JvmStatic
        fun onBackButtonClick(activity: JackpotDashBoardActivity, view: View) {
            activity.onBackPressed()
        }

        @JvmStatic
        fun onBidHistoryClick(activity: JackpotDashBoardActivity, view: View) {
            activity.openHistory("jackpotHistory")
        }

        @JvmStatic
        fun onResultHistoryClick(activity: JackpotDashBoardActivity, view: View) {
            activity.openHistory("andarBaharHistory")
        }

        @JvmStatic
        fun onNotificationToggled(activity: JackpotDashBoardActivity, button: CompoundButton, isChecked: Boolean) {
            AppPreference.setBooleanPreference(activity, "andarBaharNotification", isChecked)
        }

        @JvmStatic
        fun onSwipeRefresh(activity: JackpotDashBoardActivity) {
            activity.swipeRefresh.isRefreshing = false
            activity.fetchStarlineGameId(1)
        }
    }
}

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
 * The starline market: today's providers, each opening its game list, with the bid and result
 * histories and the starline notification switch.
 */
class StarlineDashboardActivity : BaseActivity() {

    internal lateinit var llProviders: LinearLayout
    private lateinit var swipeRefresh: SwipeRefreshLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_starline_dashboard)
        setSupportActionBar(findViewById<MaterialToolbar>(R.id.toolbar))
        supportActionBar?.setDisplayShowTitleEnabled(false)
        llProviders = findViewById(R.id.llProviders)
        swipeRefresh = findViewById(R.id.swipeRefresh)

        findViewById<View>(R.id.ivBack).setOnClickListener(StarlineDashboardClickListener(this, 0))
        findViewById<View>(R.id.tvBidHistory).setOnClickListener(StarlineDashboardClickListener(this, 1))
        findViewById<View>(R.id.tvResultHistory).setOnClickListener(StarlineDashboardClickListener(this, 2))
        val switchNotification = findViewById<SwitchMaterial>(R.id.switchNotification)
        switchNotification.isChecked = AppPreference.getBooleanPreference(this, "starLineNotification")
        switchNotification.setOnCheckedChangeListener(DashboardCheckedChangeListener(this, 1))
        swipeRefresh.setOnRefreshListener(BaseRefreshListener(this, 2))

        fetchStarlineGameId(1)
    }

    /** Loads today's starline providers into llProviders. */
    internal fun fetchStarlineGameId(attempt: Int) {
        AuthHeaderRetrofitService.getServerResponse(
            Dialog(this), retrofitApiClientAuth?.starlineGames(), StarlineDashboardGamesResponse(this), attempt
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
        fun errMsgBoxLambda10(dialog: AlertDialog, view: View?) = dialog.dismiss()

        @JvmStatic
        fun errMsgBoxLambda9(dialog: AlertDialog, view: View?) = dialog.dismiss()

        @JvmStatic
        fun goFarOtherLambda29(dialog: AlertDialog, view: View?) = dialog.dismiss()

        @JvmStatic
        fun errMsgBoxLambda1(activity: StarlineDashboardActivity, view: View) {
            activity.onBackPressed()
        }

        @JvmStatic
        fun errMsgBoxLambda0(activity: StarlineDashboardActivity, view: View) {
            activity.openHistory("starlineBidHistory")
        }

        @JvmStatic
        fun goFarOtherGameLambda17(activity: StarlineDashboardActivity, view: View) {
            activity.openHistory("starlineHistory")
        }

        @JvmStatic
        fun onNotificationToggled(activity: StarlineDashboardActivity, button: CompoundButton, isChecked: Boolean) {
            AppPreference.setBooleanPreference(activity, "starLineNotification", isChecked)
        }

        @JvmStatic
        fun onSwipeRefresh(activity: StarlineDashboardActivity) {
            activity.swipeRefresh.isRefreshing = false
            activity.fetchStarlineGameId(1)
        }
    }
}

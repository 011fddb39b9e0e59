/*
 * Each subclass passes its layout, preference key and listener cases through the constructor, and
 * implements clickListener and fetchStarlineGameId. onCreate binds the toolbar, the provider list
 * and the refresh view, and wires the back and history links with cases 0 to 2. It sets the switch
 * from the stored preference, then loads the providers once. A toggle sends the new state to
 * SettingFragment's API under the same key. A pull stops the spinner at once and reloads.
 */
package com.zalvalor.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.CompoundButton
import android.widget.LinearLayout
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.switchmaterial.SwitchMaterial
import com.zalvalor.R
import com.zalvalor.ui.fragment.SettingFragment
import com.zalvalor.utils.AppPreference
import com.zalvalor.utils.BaseActivity

/**
 * What the starline and jackpot dashboards share: today's providers, the back and history links,
 * the notification switch sent to the server and kept under [notificationKey] and the pull to refresh. Each gives its
 * layout, its cases of DashboardCheckedChangeListener and BaseRefreshListener, its click
 * dispatcher and how it loads its providers.
 */
abstract class MarketDashboardActivity(
    private val layoutId: Int,
    private val notificationKey: String,
    private val switchCase: Int,
    private val refreshCase: Int
) : BaseActivity() {

    /**
     * internal so that response classes in the module can clear and fill it. It is usable only
     * after onCreate has set it.
     */
    internal lateinit var llProviders: LinearLayout
    private lateinit var swipeRefresh: SwipeRefreshLayout

    /** The back (0), bid history (1) and result history (2) clicks. */
    protected abstract fun clickListener(case: Int): View.OnClickListener

    /** Loads today's providers into llProviders. */
    internal abstract fun fetchStarlineGameId(attempt: Int)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(layoutId)
        setSupportActionBar(findViewById<MaterialToolbar>(R.id.toolbar))
        supportActionBar?.setDisplayShowTitleEnabled(false)
        llProviders = findViewById(R.id.llProviders)
        swipeRefresh = findViewById(R.id.swipeRefresh)

        findViewById<View>(R.id.ivBack).setOnClickListener(clickListener(0))
        findViewById<View>(R.id.tvBidHistory).setOnClickListener(clickListener(1))
        findViewById<View>(R.id.tvResultHistory).setOnClickListener(clickListener(2))
        val switchNotification = findViewById<SwitchMaterial>(R.id.switchNotification)
        // The stored state is applied before the listener is attached, so restoring it does not
        // send a toggle request to the server.
        switchNotification.isChecked = AppPreference.getBooleanPreference(this, notificationKey)
        switchNotification.setOnCheckedChangeListener(DashboardCheckedChangeListener(this, switchCase))
        swipeRefresh.setOnRefreshListener(BaseRefreshListener(this, refreshCase))

        // Every newly created dashboard loads its providers straight away as attempt 1.
        fetchStarlineGameId(1)
    }

    protected fun openHistory(from: String) {
        // The history screen is named by a class-name string, so renaming BidsHistoryActivity is
        // not caught at compile time. The "from" extra tells that screen which history to show.
        startActivity(Intent().setClassName(this, "com.zalvalor.ui.activity.BidsHistoryActivity").putExtra("from", from))
    }

    /** The handlers both dashboards' dispatchers call (Java reaches them through each dashboard's class). */
    companion object {
        @JvmStatic
        fun onAlertButtonClick(view: View?) {
        }

        @JvmStatic
        fun onNotificationToggled(activity: MarketDashboardActivity, button: CompoundButton, isChecked: Boolean) {
            SettingFragment.notificationOnOffApi(activity, activity.notificationKey, isChecked, 1)
        }

        @JvmStatic
        fun onSwipeRefresh(activity: MarketDashboardActivity) {
            // The spinner is stopped before the reload starts, not when the reply arrives.
            activity.swipeRefresh.isRefreshing = false
            activity.fetchStarlineGameId(1)
        }
    }
}

/*
 * Hosts the home page and the drawer menu after login, keeps the wallet label and unread count
 * current, and listens on the chat socket. onCreate shows the welcome text, builds the menu, and
 * adds HomePageFragment under the tag home only on a first start. updateData is run from onResume,
 * from the home page's wallet callback and from walletUpdate, and posts its work to the decor
 * view, while menu screens are added on top of a hidden home page. Socket listeners are attached
 * after the first draw and detached by the same instances in onDestroy.
 */
package com.zalvalor.ui

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ListView
import androidx.appcompat.app.AlertDialog
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.google.android.material.textview.MaterialTextView
import com.zalvalor.BuildConfig
import com.zalvalor.R
import com.zalvalor.adapter.NavigationAdapter
import com.zalvalor.chat.ChatApplication
import com.zalvalor.chat.ui.ChatBoardActivity
import com.zalvalor.databinding.DialogNotificationInfoBinding
import com.zalvalor.modal.NavigationItemModal
import com.zalvalor.retrofit_provider.RetrofitService
import com.zalvalor.ui.activity.AccountStatementActivity
import com.zalvalor.ui.activity.ManageMpinActivity
import com.zalvalor.ui.activity.MyBidsActivity
import com.zalvalor.ui.activity.PassbookActivity
import com.zalvalor.ui.activity.NotificationsActivity
import com.zalvalor.ui.activity.SumitIdeaActivity
import com.zalvalor.ui.fragment.FundsFragment
import com.zalvalor.ui.fragment.GameRatesFragment
import com.zalvalor.ui.fragment.HomePageFragment
import com.zalvalor.ui.fragment.NoticeBoardFragment
import com.zalvalor.ui.fragment.SettingFragment
import com.zalvalor.ui.fragment.VideoLanguagesFragment
import com.zalvalor.utils.AppPreference
import com.zalvalor.utils.BaseActivity
import com.zalvalor.utils.LogoutUser
import io.socket.client.Socket
import org.json.JSONObject

/**
 * The main screen after login: the wallet, the notification bell with its unread count, the home
 * page and the screens of the menu in its place, and the chat socket's wallet and notification events.
 */
class NavigationMainActivity : BaseActivity(), HomePageFragment.UpdateWalletAmountListener {
    private lateinit var drawerLayout: DrawerLayout
    /**
     * Null until setupSocketListeners runs; the safe calls in onDestroy cover an activity closed
     * before that.
     */
    private var socket: Socket? = null

    /**
     * The socket is shared with the chat screens, so only these listeners are removed on destroy.
     */
    private val socketListeners = mapOf(
        Socket.EVENT_CONNECT to NavigationEventListener(this, 0),
        Socket.EVENT_DISCONNECT to NavigationEventListener(this, 1),
        Socket.EVENT_CONNECT_ERROR to NavigationEventListener(this, 2),
        "walletUpdate" to NavigationEventListener(this, 3),
        "generalNotify" to NavigationEventListener(this, 4),
        "newNotification" to NavigationEventListener(this, 5)
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_navigation_main)
        drawerLayout = findViewById(R.id.drawerLayout)
        // Example: an empty or missing welcome_message extra falls back to welcome_user, formatted
        // with the saved userLoginFullName.
        findViewById<MaterialTextView>(R.id.tvWelcome).text = intent.getStringExtra("welcome_message")
            .takeUnless { it.isNullOrEmpty() }
            ?: getString(R.string.welcome_user, AppPreference.getStringPreference(this, "userLoginFullName"))
        setupListeners()
        setupForAppVersion()
        setupObservers()
        // After recreation the FragmentManager restores the tagged home page itself, so adding it
        // again would stack a second copy.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().replace(R.id.flContainer, HomePageFragment(), HOME).commit()
        }
    }

    /**
     * onResume and this home-page callback both lead to updateData.
     */
    override fun onUpdateWallet() {
        updateData()
    }

    override fun onResume() {
        super.onResume()
        updateData()
    }

    override fun onDestroy() {
        // off gets the very listener objects that on received, which is why they are kept in a map
        // field; the shared socket is not disconnected here.
        socketListeners.forEach { (event, listener) -> socket?.off(event, listener) }
        super.onDestroy()
    }

    private fun setupListeners() {
        findViewById<View>(R.id.ivMenu).setOnClickListener(NavigationClickListener(this, 1))
        findViewById<View>(R.id.ivNotification).setOnClickListener {
            startActivity(Intent(this, NotificationsActivity::class.java))
        }
        // Labels come from resources, and clicks are matched back by label text, so the order here
        // sets only the menu order.
        val items = listOf(
            R.string.my_funds, R.string.my_history, R.string.passbook, R.string.account_statement, R.string.chat_support, R.string.videos, R.string.submit_idea,
            R.string.notice_board, R.string.game_rates, R.string.title_notification, R.string.settings,
            R.string.manage_mpin, R.string.logout
        ).map { NavigationItemModal(R.drawable.placeholder_icon, getString(it)) }
        val lvNavigation = findViewById<ListView>(R.id.lvNavigation)
        lvNavigation.adapter = NavigationAdapter(this, items)
        // The click reads the name of the item at that position, not its index.
        lvNavigation.setOnItemClickListener { _, _, position, _ -> onMenuItemClick(items[position].getName()) }
    }

    private fun onMenuItemClick(name: String?) {
        drawerLayout.closeDrawer(GravityCompat.START)
        // Branches compare against getString at click time; two items with the same text would
        // both run the first matching branch.
        when (name) {
            getString(R.string.my_funds) -> showScreen(FundsFragment())
            getString(R.string.my_history) -> startActivity(Intent(this, MyBidsActivity::class.java))
            getString(R.string.passbook) -> startActivity(Intent(this, PassbookActivity::class.java))
            getString(R.string.account_statement) -> startActivity(Intent(this, AccountStatementActivity::class.java))
            getString(R.string.chat_support) -> startActivity(Intent(this, ChatBoardActivity::class.java))
            getString(R.string.videos) -> showScreen(VideoLanguagesFragment())
            getString(R.string.submit_idea) -> startActivity(Intent(this, SumitIdeaActivity::class.java))
            getString(R.string.notice_board) -> showScreen(NoticeBoardFragment())
            getString(R.string.game_rates) -> showScreen(GameRatesFragment())
            getString(R.string.settings) -> showScreen(SettingFragment())
            getString(R.string.title_notification) -> startActivity(Intent(this, NotificationsActivity::class.java))
            getString(R.string.manage_mpin) -> startActivity(Intent(this, ManageMpinActivity::class.java))
            getString(R.string.logout) -> LogoutUser().logout(this)
        }
    }

    /**
     * A menu screen takes the place of the one shown; Back returns to the home page, which is only
     * hidden meanwhile, so its answers still find its views.
     */
    private fun showScreen(fragment: Fragment) {
        // Example: home, then Funds, then Notice Board: the pop removes Funds and shows home
        // again, so Back from Notice Board lands on home, not Funds.
        supportFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        // The !! relies on home having been added under HOME in onCreate, or restored with that
        // tag.
        supportFragmentManager.beginTransaction().hide(supportFragmentManager.findFragmentByTag(HOME)!!)
            .add(R.id.flContainer, fragment).addToBackStack(null).commit()
    }

    private fun setupForAppVersion() {
        val tvAppVersion = findViewById<MaterialTextView>(R.id.tvAppVersion)
        // The label shows BuildConfig.VERSION_NAME; taps go through NavigationClickListener.
        tvAppVersion.text = getString(R.string.app_version, BuildConfig.VERSION_NAME)
        tvAppVersion.setOnClickListener(NavigationClickListener(this, 0))
    }

    /**
     * The socket's listeners are set once the screen has been drawn.
     */
    private fun setupObservers() {
        // post waits until the decor view is attached before the runnable runs on the main thread.
        window.decorView.post(NavigationRunnable(this, 1))
    }

    private fun setupSocketListeners() {
        // The application must be a ChatApplication, or this cast throws.
        socket = (application as ChatApplication).getSocket()
        socketListeners.forEach { (event, listener) -> socket?.on(event, listener) }
        // connect comes after all listeners are attached, so an early connect event is not missed.
        socket?.connect()
    }

    private fun updateData() {
        // Posting defers the work to the main thread's queue rather than running it inside
        // onResume or the callback.
        window.decorView.post(NavigationRunnable(this, 0))
    }

    internal fun getNotificationCounter(attempt: Int) {
        // There is no dialog, so the count loads without a spinner; a null client makes the call
        // null, and the runner reports that at once.
        RetrofitService.getServerResponse(this, null, retrofitApiClientAuth?.notificationCounter(),
            NotificationCounterResponse(this), attempt)
    }

    /**
     * A notification sent while the screen is open, shown at once; View opens the list.
     */
    private fun getPendingNotification(title: String, message: String) {
        val binding = DialogNotificationInfoBinding.inflate(layoutInflater)
        binding.tvTitle.text = title
        binding.tvMessage.text = message
        // The positive button's label is the notifications title; the close icon only dismisses.
        val alertDialog = AlertDialog.Builder(this).setView(binding.root)
            .setPositiveButton(R.string.title_notification, NavigationDialogListener(this, 0))
            .create()
        binding.ivClose.setOnClickListener { alertDialog.dismiss() }
        alertDialog.show()
    }

    companion object {
        private const val TAG = "NavigationMainActivity"
        private const val HOME = "home"

        /**
         * These take the activity as a parameter; because they sit in the companion, they still
         * reach its private members, such as drawerLayout.
         */
        @JvmStatic
        fun onAppVersionClick(activity: NavigationMainActivity, view: View?) {
            activity.drawerLayout.closeDrawer(GravityCompat.START)
        }

        @JvmStatic
        fun onMenuButtonClick(activity: NavigationMainActivity, view: View?) {
            activity.drawerLayout.openDrawer(GravityCompat.START)
        }

        @JvmStatic
        fun onViewNotificationsClick(activity: NavigationMainActivity, dialog: DialogInterface, which: Int) {
            dialog.dismiss()
            activity.startActivity(Intent(activity, NotificationsActivity::class.java))
        }

        @JvmStatic
        fun refreshWalletAndNotificationCount(activity: NavigationMainActivity) {
            // Shows the saved userWalletBalance, then asks for the unread count starting at
            // attempt 1.
            activity.findViewById<MaterialTextView>(R.id.tvWalletAmount).text = activity.getString(
                R.string.wallet_amount, AppPreference.getIntegerPreference(activity, "userWalletBalance"))
            activity.getNotificationCounter(1)
        }

        @JvmStatic
        fun connectSocketWhenDrawn(activity: NavigationMainActivity) {
            activity.setupSocketListeners()
        }

        // Connection events come on the socket's own thread and are only logged.
        @JvmStatic
        fun onSocketConnect(activity: NavigationMainActivity, args: Array<Any?>) {
            Log.d(TAG, "Chat socket connected")
        }

        @JvmStatic
        fun onSocketDisconnect(activity: NavigationMainActivity, args: Array<Any?>) {
            Log.d(TAG, "Chat socket disconnected")
        }

        @JvmStatic
        fun onSocketConnectError(activity: NavigationMainActivity, args: Array<Any?>) {
            Log.d(TAG, "Chat socket error: ${args.firstOrNull()}")
        }

        @JvmStatic
        fun onWalletUpdate(activity: NavigationMainActivity, args: Array<Any?>) {
            // Socket events arrive off the main thread, so view work is handed to runOnUiThread.
            activity.runOnUiThread(NavigationArgsRunnable(args, activity))
        }

        @JvmStatic
        fun onGeneralNotify(activity: NavigationMainActivity, args: Array<Any?>) {
            activity.runOnUiThread(NavigationArgsRunnable(activity, args))
        }

        @JvmStatic
        fun onNewNotification(activity: NavigationMainActivity, args: Array<Any?>) {
            // A new notification runs the same posted work as updateData, but through
            // runOnUiThread.
            activity.runOnUiThread(NavigationRunnable(activity, 0))
        }

        /**
         * walletUpdate: {wallet_balance}.
         */
        @JvmStatic
        fun applyWalletUpdate(activity: NavigationMainActivity, args: Array<Any?>) {
            // args[0] may be a JSONObject or a string; calling toString and parsing again handles
            // both. A missing or non-numeric wallet_balance makes getInt throw before anything is
            // stored.
            val data = JSONObject(args[0].toString())
            // Example: {"wallet_balance": 250} saves 250 before updateData runs.
            AppPreference.setIntegerPreference(activity, "userWalletBalance", data.getInt("wallet_balance"))
            activity.updateData()
        }

        /**
         * generalNotify: {title, message}.
         */
        @JvmStatic
        fun showGeneralNotification(activity: NavigationMainActivity, args: Array<Any?>) {
            // optString yields an empty string for a missing key, so an incomplete event still
            // shows a dialog.
            val data = JSONObject(args[0].toString())
            activity.getPendingNotification(data.optString("title"), data.optString("message"))
            // The count is fetched again so the bell reflects the new notification.
            activity.getNotificationCounter(1)
        }
    }
}

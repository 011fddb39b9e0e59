/*
 * Robolectric tests that fill a test server through `server` and `HomeApi`, log in, and check what
 * the main screen and its menu screens show and start. Lists are not laid out in these tests, so
 * the helpers wait until an adapter has data and then build each row's view by hand to read its
 * texts. The `menu` extension opens the drawer, picks an entry by its shown label and drains the
 * main looper so the tap's work is done before anything is read. Several test bodies only pass if
 * nothing throws while late answers arrive.
 */
package com.zalvalor

import android.os.Looper
import android.view.View
import android.widget.ListView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import appserver.HomeApi
import com.google.android.material.switchmaterial.SwitchMaterial
import com.zalvalor.constant.Constant
import com.zalvalor.modal.NavigationItemModal
import com.zalvalor.modal.dashboard_gamelist.Result
import com.zalvalor.ui.NavigationMainActivity
import com.zalvalor.ui.activity.GameListFromDashboardActivity
import com.zalvalor.ui.activity.JackpotDashBoardActivity
import com.zalvalor.ui.activity.NotificationsActivity
import com.zalvalor.ui.activity.StarlineDashboardActivity
import com.zalvalor.ui.activity.WebViewActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * Opens the menu and picks the item of that name.
 */
fun NavigationMainActivity.menu(name: Int) {
    findViewById<android.view.View>(R.id.ivMenu).performClick()
    val items = findViewById<ListView>(R.id.lvNavigation)
    // Matches on the resolved label text, not the resource id; `first` throws
    // `NoSuchElementException` when no entry carries that label.
    val position = (0 until items.count).first { (items.getItemAtPosition(it) as NavigationItemModal).getName() == getString(name) }
    items.performItemClick(null, position, position.toLong())
    // Runs what the click posted to the main thread, so the caller sees the chosen screen already
    // in place.
    shadowOf(Looper.getMainLooper()).idle()
}

@RunWith(RobolectricTestRunner::class)
class HomeTest : AppTest() {
    /**
     * A getter, so `HomeApi.of` is called on each use with whatever `server` holds at that moment.
     */
    private val home get() = HomeApi.of(server)

    /**
     * The rows a list of the screen shows, once it shows them: "first line|second line".
     */
    private fun rows(screen: android.app.Activity, id: Int): List<String> {
        val list = screen.findViewById<ListView>(id)
        waitFor("the list") { list.adapter != null }
        // `getView` gets no recycled view, so every index inflates its own row; rows without
        // `text1` or `text2` would fail here.
        return (0 until list.adapter.count).map { i ->
            val row = list.adapter.getView(i, null, list)
            "${row.findViewById<TextView>(android.R.id.text1).text}|${row.findViewById<TextView>(android.R.id.text2).text}"
        }
    }

    /**
     * The home page's provider rows, once the server's are in: "name|result|times".
     */
    private fun providers(main: NavigationMainActivity, count: Int): List<View> {
        val list = main.findViewById<RecyclerView>(R.id.rvGamaMorningDashboard)
        // Waits for the exact count, so a list still holding an older, shorter answer is not read;
        // after a refresh the caller passes the new total.
        waitFor("$count providers") { list.adapter?.itemCount == count }
        return (0 until count).map { i ->
            list.adapter!!.createViewHolder(list, 0).also { list.adapter!!.bindViewHolder(it, i) }.itemView
        }
    }

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    @Test
    fun homePageListsProvidersNewsAndContactsAndReloads() {
        server.addUser("Asha Rao", "asha", "9000000001", "abcde", "4321", DEVICE)
        home.setResult(server.addProvider("Kalyan", "open", "open"), "123-68-468", "15:45", "17:45")
        home.setResult(server.addProvider("Milan Day", "open", "open"), "***-**-***", "13:00", "15:00")
        home.addNews("Markets open at 9")
        home.setWalletContacts("+919000000009,+919000000008")
        val main = loginWithPassword("asha", "abcde")
        val rows = providers(main, 2).map { "${it.text(R.id.tvProviderName)}|${it.text(R.id.tvProviderResult)}|${it.text(R.id.tvProviderTimes)}" }
        // Milan Day, which opens at 13:00, is expected above Kalyan, which opens at 15:45,
        // although it was added second.
        assertEquals(listOf("Milan Day|***-**-***|Open 13:00 | Close 15:00", "Kalyan|123-68-468|Open 15:45 | Close 17:45"), rows)
        // With "+919000000009,+919000000008", the first contact field is expected to show the
        // second number.
        waitFor("the news and contacts") {
            main.findViewById<TextView>(R.id.tvCommonNote).text.toString() == "Markets open at 9" &&
                main.findViewById<TextView>(R.id.tvWalletContact1).text.toString() == "+919000000008"
        }
        assertEquals("+919000000009", main.findViewById<TextView>(R.id.tvWalletContact2).text.toString())

        home.addNews("Results at 10")
        home.setWalletContacts("9000000007,9000000006")
        server.addProvider("Sridevi", "open", "open")
        val swipe = main.findViewById<SwipeRefreshLayout>(R.id.swipPage)
        (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
            .get(swipe) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        // The provider added after login is expected at the top of the three.
        assertEquals("Sridevi", providers(main, 3)[0].text(R.id.tvProviderName))
        waitFor("the new news") { main.findViewById<TextView>(R.id.tvCommonNote).text.toString() == "Results at 10" }
        // Numbers without the country prefix are shown too.
        waitFor("the new contacts") { main.findViewById<TextView>(R.id.tvWalletContact1).text.toString() == "9000000006" }
    }

    @Test
    fun homePageClosedBeforeItsAnswersCome() {
        server.addUser("Asha Rao", "asha", "9000000001", "abcde", "4321", DEVICE)
        home.addNews("Markets open at 9")
        loginWithPassword("asha", "abcde")
        // A session that ended elsewhere, so the contacts are refused.
        Constant.USER_TOKEN = "ended"
        openAndCloseHome()
        // A server that is down, so the requests are tried again.
        server.stop()
        openAndCloseHome()
    }

    /**
     * Opens the main screen and closes it before the home page's answers come, then lets them come.
     */
    private fun openAndCloseHome() {
        val controller = Robolectric.buildActivity(NavigationMainActivity::class.java).create().start()
        // Taken right after `start`, while the games request is still pending and its loading
        // dialog is up.
        val loading = ShadowDialog.getLatestDialog()
        controller.stop().destroy()
        // The dialog closing shows the games answer reached the destroyed screen; reaching this
        // point without a crash is the check.
        waitFor("the games' answer") { !loading.isShowing }
        // A fixed 500 ms gives the other requests time to land on the dead screen.
        val settled = System.currentTimeMillis() + 500
        waitFor("the other answers") { System.currentTimeMillis() > settled }
    }

    @Test
    fun homeTilesOpenGamesDashboardsAndCharts() {
        server.addUser("Asha Rao", "asha", "9000000001", "abcde", "4321", DEVICE)
        val kalyan = server.addProvider("Kalyan", "open", "open")
        val main = loginWithPassword("asha", "abcde")
        val row = providers(main, 1)[0]
        row.performClick()
        next<GameListFromDashboardActivity>()
        // The `Result` sent under "PROVIDER" must carry the id that `addProvider` returned.
        assertEquals(kalyan, lastStarted!!.getParcelableExtra<Result>("PROVIDER")!!.providerId)
        main.click(R.id.tvFunStarline)
        next<StarlineDashboardActivity>()
        main.click(R.id.tvFunJodi)
        next<JackpotDashBoardActivity>()

        // The row built earlier is still bound to Kalyan, so its info icon opens the dialog for
        // that provider.
        row.findViewById<View>(R.id.ivInfo).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.ncvJodiChart).performClick()
        next<WebViewActivity>()
        assertEquals("Kalyan Jodi Chart", lastStarted!!.getStringExtra("title"))
        // For id 7 the expected URL would be the server base followed by "charts/7/jodi".
        assertEquals("${server.url()}charts/$kalyan/jodi", lastStarted!!.getStringExtra("url"))
    }

    @Test
    fun menuScreensShowWhatTheServerHolds() {
        server.addUser("Asha Rao", "asha", "9000000001", "abcde", "4321", DEVICE)
        home.addNotice("Holiday", "No markets on Sunday")
        home.setWalletContacts("+919000000009,+919000000008")
        home.addGameRate("Single Digit", "10 ka 95")
        home.notify("Result", "Kalyan 123-68-468")
        val main = loginWithPassword("asha", "abcde")
        // A single notification was queued, so the unread badge should read "1".
        waitFor("the unread count") { main.findViewById<TextView>(R.id.tvNotificationCount).text == "1" }

        main.menu(R.string.notice_board)
        assertEquals(listOf("Holiday|No markets on Sunday"), rows(main, R.id.lvNotice))
        waitFor("the contacts") { main.findViewById<TextView>(R.id.tvContact2).text == "+919000000008" }
        main.menu(R.string.game_rates)
        assertEquals(listOf("Single Digit|10 ka 95"), rows(main, R.id.lvGameRates))
        main.menu(R.string.title_notification)
        // Only the title part of the first notification row is compared.
        assertEquals("Result", rows(next<NotificationsActivity>(), R.id.lvNotifications)[0].substringBefore("|"))

        main.menu(R.string.settings)
        // One click is expected to turn game notifications off: the server's flag for asha goes
        // false and the toast confirms it.
        main.findViewById<SwitchMaterial>(R.id.swGameNotification).performClick()
        waitFor("the switch kept") { !server.user("asha")!!.gameNotification }
        waitFor("the message") { toast() == "Notifications turned off" }
    }
}

package com.zalvalor

import android.os.Looper
import android.widget.ListView
import android.widget.TextView
import appserver.HomeApi
import com.google.android.material.switchmaterial.SwitchMaterial
import com.zalvalor.modal.NavigationItemModal
import com.zalvalor.ui.NavigationMainActivity
import com.zalvalor.ui.activity.NotificationsActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Opens the menu and picks the item of that name.
 */
fun NavigationMainActivity.menu(name: Int) {
    findViewById<android.view.View>(R.id.ivMenu).performClick()
    val items = findViewById<ListView>(R.id.lvNavigation)
    val position = (0 until items.count).first { (items.getItemAtPosition(it) as NavigationItemModal).getName() == getString(name) }
    items.performItemClick(null, position, position.toLong())
    shadowOf(Looper.getMainLooper()).idle()
}

@RunWith(RobolectricTestRunner::class)
class HomeTest : AppTest() {
    private val home get() = HomeApi.of(server)

    /**
     * The rows a list of the screen shows, once it shows them: "first line|second line".
     */
    private fun rows(screen: android.app.Activity, id: Int): List<String> {
        val list = screen.findViewById<ListView>(id)
        waitFor("the list") { list.adapter != null }
        return (0 until list.adapter.count).map { i ->
            val row = list.adapter.getView(i, null, list)
            "${row.findViewById<TextView>(android.R.id.text1).text}|${row.findViewById<TextView>(android.R.id.text2).text}"
        }
    }

    @Test
    fun menuScreensShowWhatTheServerHolds() {
        server.addUser("Asha Rao", "asha", "9000000001", "abcde", "4321", DEVICE)
        home.addNotice("Holiday", "No markets on Sunday")
        home.setWalletContacts("+919000000009,+919000000008")
        home.addGameRate("Single Digit", "10 ka 95")
        home.notify("Result", "Kalyan 123-68-468")
        val main = loginWithPassword("asha", "abcde")
        waitFor("the unread count") { main.findViewById<TextView>(R.id.tvNotificationCount).text == "1" }

        main.menu(R.string.notice_board)
        assertEquals(listOf("Holiday|No markets on Sunday"), rows(main, R.id.lvNotice))
        waitFor("the contacts") { main.findViewById<TextView>(R.id.tvContact2).text == "+919000000008" }
        main.menu(R.string.game_rates)
        assertEquals(listOf("Single Digit|10 ka 95"), rows(main, R.id.lvGameRates))
        main.menu(R.string.title_notification)
        assertEquals("Result", rows(next<NotificationsActivity>(), R.id.lvNotifications)[0].substringBefore("|"))

        main.menu(R.string.settings)
        main.findViewById<SwitchMaterial>(R.id.swGameNotification).performClick()
        waitFor("the switch kept") { !server.user("asha")!!.gameNotification }
        waitFor("the message") { toast() == "Notifications turned off" }
    }
}

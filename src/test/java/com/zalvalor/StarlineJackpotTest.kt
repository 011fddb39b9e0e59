/*
 * Places bids in every Starline and Jackpot game as the seeded user asha and checks them against
 * the server. gameList logs in and reaches a game list, and game opens a tile and checks the
 * wallet in its header. add or fill enter bids, and submit confirms the summary and compares the
 * stored bids and the wallet. The header check relies on the previous submit having left the
 * screen and asha.walletBalance equal.
 */
package com.zalvalor

import android.app.Activity
import android.graphics.Rect
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import appserver.AppServer
import com.google.android.material.switchmaterial.SwitchMaterial
import com.google.gson.JsonObject
import com.zalvalor.ui.activity.JackpotGameActivity
import com.zalvalor.ui.activity.StarlineGameActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class StarlineJackpotTest : AppTest() {
    /**
     * The server's own record of the user; its bids and wallet are read again after each action.
     */
    private lateinit var asha: AppServer.User

    @Before
    fun seed() {
        server.addUser("Asha Rao", "asha", "9000000001", "abcde", "4321", DEVICE)
        asha = server.user("asha")!!
        // Puts 5000 in asha's wallet so the bids can be paid.
        server.move(asha, 5000, "seed")
    }

    /** From the main screen's entry button, through the dashboard's first provider, to its game list. */
    private fun gameList(entry: Int): Activity {
        loginWithPassword("asha", "abcde").click(entry)
        val rows = next<Activity>().findViewById<LinearLayout>(R.id.llProviders)
        // The providers come from the server, so the first row is clicked only once they are in.
        waitFor("the providers") { rows.childCount > 0 }
        rows.getChildAt(0).performClick()
        return next()
    }

    /** Opens a game from its tile and waits until its game types are in. */
    private inline fun <reified T : Activity> Activity.game(tile: Int): T {
        click(tile)
        return next<T>().also {
            settle()
            // The header shows the wallet that log-in or the last bid kept.
            assertEquals("${asha.walletBalance}", it.findViewById<TextView>(R.id.tvWalletInfo).text.toString())
        }
    }

    /**
     * Also passes when no dialog exists, since null is not true.
     */
    private fun settle() = waitFor("the server's reply") { ShadowDialog.getLatestDialog()?.isShowing != true }

    /** Adds each entry with 10 points through the digits field. */
    private fun Activity.add(vararg digits: String) = digits.forEach {
        type(R.id.actDigits, it)
        type(R.id.etPoints, "10")
        click(R.id.btnAddBid)
    }

    /** Types 10 points into the first rows of a grid game. */
    private fun Activity.fill(grid: Int, rows: Int) {
        val rv = findViewById<RecyclerView>(grid)
        rv.measure(0, 0)
        // A RecyclerView creates view holders only once it is laid out; a 1080 by 1920 layout
        // makes the first rows exist for the lookup below.
        rv.layout(0, 0, 1080, 1920)
        repeat(rows) { rv.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<EditText>(R.id.etPoints).setText("10") }
    }

    /** Submits, confirms the summary and returns the bids the server stored; checks the wallet paid for them. */
    private fun Activity.submit(button: Int, market: String): List<JsonObject> {
        // Snapshots taken so that only this submit's bids and cost are checked.
        val before = asha.bids.size
        val wallet = asha.walletBalance
        click(button)
        val summary = ShadowDialog.getLatestDialog()
        // Runs pending main-thread work so the summary is laid out before its button's visibility
        // is read.
        shadowOf(Looper.getMainLooper()).idle()
        // False when the button is hidden or off screen.
        assertTrue("Submit on screen", summary.findViewById<View>(R.id.btnSubmit).getGlobalVisibleRect(Rect()))
        summary.findViewById<View>(R.id.btnSubmit).performClick()
        waitFor("the bids") { asha.bids.size > before && !summary.isShowing }
        val placed = asha.bids.drop(before)
        // Even one entry must yield two or more bids, each for the given market and with a game
        // type.
        assertTrue(placed.size >= 2 && placed.all { it["market"].asString == market && it["gameTypeId"].asString.isNotEmpty() })
        // Two single-digit rows of 10 points cost 20, so 5000 becomes 4980.
        assertEquals(wallet - placed.sumOf { it["points"].asInt }, asha.walletBalance)
        return placed
    }

    private fun message() = ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tvMessage).text.toString()

    @Test
    fun starlineBidsOfEveryGame() {
        val list = gameList(R.id.tvFunStarline)
        list.game<StarlineGameActivity>(R.id.clSingleDigit).run {
            fill(R.id.rvSingleDigit, 2)
            submit(R.id.btnSubmitSingleDigits, "starline")
        }
        // The remaining Starline tiles, each with the entries typed into its digits field.
        mapOf(
            R.id.clSinglePana to arrayOf("128", "137"), R.id.clSpDpTp to arrayOf("5"), R.id.clSpMotor to arrayOf("1234"),
            R.id.clDoublePana to arrayOf("112", "100"), R.id.clTriplePana to arrayOf("111", "000"),
            R.id.clDpMotor to arrayOf("123"), R.id.clTwoDigitPanel to arrayOf("12")
        ).forEach { (tile, entries) ->
            list.game<StarlineGameActivity>(tile).run {
                add(*entries)
                submit(R.id.btnSubmitBid, "starline")
            }
        }
    }

    @Test
    fun jackpotBidsOfEveryGame() {
        val list = gameList(R.id.tvFunJodi)
        list.game<JackpotGameActivity>(R.id.clJodiJackpot).run {
            fill(R.id.rvJodiJackpot, 2)
            submit(R.id.btnSubmitJodiJackpot, "jackpot")
        }
        list.game<JackpotGameActivity>(R.id.clRedBracketjackpot).run { add("05", "11"); submit(R.id.btnSubmitBid, "jackpot") }
        list.game<JackpotGameActivity>(R.id.clDigitBasedJackpot).run { add("3"); submit(R.id.btnSubmitBid, "jackpot") }
    }

    @Test
    fun groupJodiJackpot() {
        gameList(R.id.tvFunJodi).game<JackpotGameActivity>(R.id.clGroupJackpot).run {
            add("12")
            val placed = submit(R.id.btnSubmitJodiDigits, "jackpot")
            // One jodi 12 becomes eight bids: 1 or 6 paired with 2 or 7, in both orders.
            assertEquals(setOf("12", "17", "21", "26", "62", "67", "71", "76"), placed.map { it["digits"].asString }.toSet())
        }
    }

    @Test
    fun dashboardNotificationSwitchTellsTheServer() {
        loginWithPassword("asha", "abcde").click(R.id.tvFunJodi)
        next<Activity>().findViewById<SwitchMaterial>(R.id.switchNotification).performClick()
        // One click must leave the server's andarBaharNotification false.
        waitFor("the switch kept") { !asha.andarBaharNotification }
    }

    @Test
    fun digitsThatAreNoPanaOrBracketAreRefused() {
        // 121 is refused as a single pana, and 12 below is refused as a red bracket.
        gameList(R.id.tvFunStarline).game<StarlineGameActivity>(R.id.clSinglePana).add("121")
        assertEquals(app.getString(R.string.please_enter_valid_digits), message())
        gameList(R.id.tvFunJodi).game<JackpotGameActivity>(R.id.clRedBracketjackpot).add("12")
        assertEquals(app.getString(R.string.please_enter_valid_digits), message())
        // Neither refused entry may reach the server as a bid.
        assertEquals(0, asha.bids.size)
    }
}

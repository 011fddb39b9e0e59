/*
 * Each test logs a user in with 500 in the wallet, starts one provider's game menu straight from
 * an intent and taps a game tile; add fills the entry fields and lists a bid, and submit confirms
 * the list and compares what the server stored with what the test expects. Stored digits are
 * compared in order, and the wallet must end at 500 minus the sum of the stored points. refused
 * reads the message of the newest dialog after an entry is turned down, and a refused entry is
 * expected never to reach the server.
 */
package com.zalvalor

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import com.zalvalor.modal.dashboard_gamelist.Result
import com.zalvalor.ui.activity.GameListFromDashboardActivity
import com.zalvalor.ui.activity.MainGameFromListActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/**
 * The jodi and sangam games of the main market, each opened from the game menu: bids listed,
 * submitted, stored by the server and taken from the wallet; entries not of the game's kind refused.
 */
@RunWith(RobolectricTestRunner::class)
class JodiGamesTest : AppTest() {
    private val asha get() = server.user("asha")!!

    /** Logged in with 500 in the wallet, the game picked on the provider's menu. */
    private fun open(tile: Int, closeSession: String = "open"): Activity {
        server.addUser("Asha Rao", "asha", "9000000001", "abcde", "4321", DEVICE)
        server.move(asha, 500, "seed")
        val provider = server.addProvider("Kalyan", "open", closeSession)
        loginWithPassword("asha", "abcde")
        // The menu is started directly with a Result carrying the provider id and name, skipping
        // the home list.
        val menu = start(Intent(app, GameListFromDashboardActivity::class.java).putExtra("PROVIDER", Result(provider, "Kalyan", null, null)))
        // The tile is tapped only once the latest dialog is no longer showing.
        waitFor("the day's games") { !ShadowDialog.getLatestDialog().isShowing }
        menu.click(tile)
        return next<MainGameFromListActivity>()
    }

    private fun Activity.add(points: String, vararg inputs: Pair<Int, String>) {
        // Fields are filled in the order given, then the points, then the add button is pressed.
        inputs.forEach { (id, text) -> type(id, text) }
        type(R.id.etPoints, points)
        click(R.id.btnAddBid)
    }

    /** Submits the list from its summary and checks what the server stored and took. */
    private fun Activity.submit(button: Int, vararg digits: String) {
        click(button)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnSubmit).performClick()
        // The wait ends at the first stored bid, so the whole list is expected to be stored
        // together.
        waitFor("the bids stored") { asha.bids.isNotEmpty() }
        assertEquals(digits.toList(), asha.bids.map { it.get("digits").asString })
        assertEquals(500 - asha.bids.sumOf { it.get("points").asInt }, asha.walletBalance)
    }

    /** The message of the dialog that refused the entry. */
    private fun refused() = ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tvMessage).text.toString()

    @Test
    fun jodiDigit() = open(R.id.clJodiDigits).run {
        // A single digit is refused as a jodi before any bid is listed.
        add("10", R.id.actDigits to "5")
        assertEquals("Please Enter valid Jodi", refused())
        add("10", R.id.actDigits to "47")
        add("20", R.id.actDigits to "05")
        // A repeated jodi merges into its first entry: 10 + 5 = 15 points for 47, which stays
        // ahead of 05.
        add("5", R.id.actDigits to "47")
        submit(R.id.btnSubmitJodiDigits, "47", "05")
        assertEquals(listOf("15", "20"), asha.bids.map { it.get("points").asString })
    }

    @Test
    fun jodiDigitBulk() = open(R.id.clJodiDigitBulk).run {
        // Here the points are set first, and each two-digit entry typed after them is expected to
        // be listed with those points.
        type(R.id.etPoints, "10")
        type(R.id.actDigits, "12")
        type(R.id.actDigits, "90")
        // Done with a single digit refuses that entry and keeps the bids.
        type(R.id.actDigits, "5")
        type(R.id.etPoints, "10")
        findViewById<EditText>(R.id.etPoints).onEditorAction(EditorInfo.IME_ACTION_DONE)
        assertEquals("Please Enter valid Jodi", refused())
        submit(R.id.btnSubmitJodiDigitBulk, "12", "90")
    }

    @Test
    fun redBracket() = open(R.id.clRedBracket).run {
        add("10", R.id.actDigits to "12")
        // 12 is refused, while 16 and 55 are accepted.
        assertEquals(app.getString(R.string.please_enter_valid_digits), refused())
        add("10", R.id.actDigits to "16")
        add("10", R.id.actDigits to "55")
        submit(R.id.btnSubmitRedBracket, "16", "55")
    }

    @Test
    fun digitBasedJodi() = open(R.id.clDigitBasedJodi).run {
        // Left 3 and right 7 expand to every jodi starting with 3, 30 to 39, and every one ending
        // in 7 except 37, already counted: 10 + 9 = 19 bids of 5 points.
        add("5", R.id.actLeftDigit to "3", R.id.actRightDigit to "7")
        submit(R.id.btnSubmitDigitBasedJodi, *((0..9).map { "3$it" } + (0..9).filter { it != 3 }.map { "${it}7" }).toTypedArray())
    }

    @Test
    fun groupJodi() = open(R.id.clGroupJodi).run {
        // One entry of 12 becomes eight jodis, stored in the order listed.
        add("10", R.id.actDigits to "12")
        submit(R.id.btnSubmitGroupJodi, "21", "26", "12", "17", "71", "76", "62", "67")
    }

    @Test
    fun halfSangam() = open(R.id.clHalfSangamDigits).run {
        // The close session is picked first, so both bids are stored under Close.
        click(R.id.tvGameSession)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.ncvCloseBid).performClick()
        // Pana 321 with digit 4 is refused; accepted entries are stored as pana, dash, digit, such
        // as 130-4.
        add("10", R.id.actDigits to "4", R.id.actPana to "321")
        assertEquals(app.getString(R.string.please_enter_valid_pana), refused())
        add("10", R.id.actDigits to "4", R.id.actPana to "130")
        add("10", R.id.actDigits to "0", R.id.actPana to "550")
        submit(R.id.btnSubmitHalfSangam, "130-4", "550-0")
        assertEquals(listOf("Close", "Close"), asha.bids.map { it.get("session").asString })
    }

    @Test
    fun fullSangam() = open(R.id.clFullSangamDigits).run {
        // Open and close panas are stored joined by a dash, and 000 is accepted as a close pana.
        add("10", R.id.actOpenPana to "123", R.id.actClosePana to "000")
        add("10", R.id.actOpenPana to "190", R.id.actClosePana to "226")
        submit(R.id.btnSubmitFullSangam, "123-000", "190-226")
    }
}

/*
 * Each test seeds the wallet, starts one provider's game menu from an intent, taps a game tile and
 * enters bids; most switch to the close session first, because submit expects every stored bid
 * under Close. open keeps the menu activity in menu, so game can open more games from it within
 * one test, and game must never run before open. submit checks the bid count, the wallet as 500
 * minus the points given, and the session, so it only fits the default wallet. refusal reads a
 * field's error first and falls back to the newest dialog's message.
 */
package com.zalvalor

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zalvalor.adapter.SingleDigitAdapter
import com.zalvalor.modal.dashboard_gamelist.Result
import com.zalvalor.ui.activity.GameListFromDashboardActivity
import com.zalvalor.ui.activity.MainGameFromListActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * Main-market bids, each game opened from the game menu of a provider whose two sessions are open,
 * by a user with 500 points in the wallet.
 */
@RunWith(RobolectricTestRunner::class)
class MainMarketTest : AppTest() {
    /**
     * wallet sets the seeded balance; submit assumes the default of 500.
     */
    private fun open(tile: Int, wallet: Int = 500): Activity {
        server.addUser("Asha Rao", "asha", "9000000001", "abcde", "4321", DEVICE)
        server.move(server.user("asha")!!, wallet, "seed")
        val provider = server.addProvider("Kalyan", "open", "open")
        loginWithPassword("asha", "abcde")
        menu = start(Intent(app, GameListFromDashboardActivity::class.java)
            .putExtra("PROVIDER", Result(provider, "Kalyan", null, null)))
        // getLatestDialog gives null before any dialog exists, and null is not false, so the wait
        // lasts until a dialog has appeared and closed.
        waitFor("the provider's day") { ShadowDialog.getLatestDialog()?.isShowing == false }
        return game(tile)
    }

    /**
     * Set by open; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var menu: Activity

    private fun game(tile: Int): Activity {
        menu.click(tile)
        return next<MainGameFromListActivity>()
    }

    private fun dialog(): Dialog = ShadowDialog.getLatestDialog()

    private fun Dialog.click(id: Int) {
        findViewById<View>(id).performClick()
        // Idling runs the click's posted work before the test reads the result.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Picks the close session in the session dialog. */
    private fun Activity.closeSession() {
        click(R.id.tvGameSession)
        dialog().click(R.id.ncvCloseBid)
    }

    private fun Activity.add(digits: String, points: String) {
        type(R.id.actDigits, digits)
        type(R.id.etPoints, points)
        click(R.id.btnAddBid)
    }

    /** Submits, confirms the summary and waits for the server to store the bids. */
    private fun Activity.submit(button: Int, bids: Int, points: Int) {
        click(button)
        dialog().click(R.id.btnSubmit)
        // Waits for exactly the expected count, so extra or unmerged bids fail the wait rather
        // than the asserts.
        waitFor("the bids") { server.user("asha")!!.bids.size == bids }
        assertEquals(500 - points, server.user("asha")!!.walletBalance)
        assertEquals(List(bids) { "Close" }, server.user("asha")!!.bids.map { it["session"].asString })
    }

    /** The newest dialog's message, or the error shown on a field. */
    private fun Activity.refusal(field: Int = R.id.etPoints): String {
        val error = findViewById<TextView>(field).error
        if (error != null) return error.toString()
        val d = dialog()
        // Dialogs with the app's layout carry tvMessage; platform alert dialogs fall back to
        // android.R.id.message.
        return (d.findViewById<TextView>(R.id.tvMessage) ?: d.findViewById(android.R.id.message)).text.toString()
    }

    private fun digits() = server.user("asha")!!.bids.map { it["digits"].asString }

    @Test
    fun singleDigit() {
        val game = open(R.id.clSingleDigit).apply { closeSession() }
        val grid = game.findViewById<RecyclerView>(R.id.rvSingleDigit)
        // Points are typed straight into each bound row's field; the expected digits show that row
        // 0 holds 1 and row 4 holds 5.
        listOf(0 to "10", 4 to "25").forEach { (row, points) ->
            (grid.findViewHolderForAdapterPosition(row) as SingleDigitAdapter.SingleDigitViewHolder).binding.etPoints.setText(points)
        }
        // Clearing a row's points takes them out of the totals.
        (grid.findViewHolderForAdapterPosition(2) as SingleDigitAdapter.SingleDigitViewHolder).binding.etPoints.apply {
            setText("40")
            setText("")
        }
        // Two rows hold points, 10 + 25 = 35; row 2 went to 40 and back to empty, so it counts in
        // neither total.
        assertEquals("2", game.findViewById<TextView>(R.id.tvBidsSingleDigit).text.toString())
        assertEquals("35", game.findViewById<TextView>(R.id.tvPointsSingleDigits).text.toString())
        game.submit(R.id.btnSubmitSingleDigits, 2, 35)
        assertEquals(listOf("1", "5"), digits())
    }

    @Test
    fun bidsSentAsTheScreenCloses() {
        val game = open(R.id.clSingleDigit).apply { closeSession() }
        val grid = game.findViewById<RecyclerView>(R.id.rvSingleDigit)
        (grid.findViewHolderForAdapterPosition(0) as SingleDigitAdapter.SingleDigitViewHolder).binding.etPoints.setText("10")
        game.click(R.id.btnSubmitSingleDigits)
        dialog().findViewById<View>(R.id.btnSubmit).performClick()
        // The dialog shown after confirming is kept so it can be watched once the screen is gone.
        val sending = dialog()
        // The screen is paused, stopped and destroyed while the request is out, and the bid must
        // still be stored: 500 - 10 = 490.
        controller.pause().stop().destroy()
        waitFor("the reply") { !sending.isShowing }
        assertEquals(490, server.user("asha")!!.walletBalance)
    }

    @Test
    fun singleDigitBulk() {
        val game = open(R.id.clSingleDigitBulk).apply { closeSession() }
        game.type(R.id.etPoints, "20")
        // Digit 3 tapped twice merges: 20 + 20 = 40 for 3 and 20 for 7, 60 in all.
        listOf(R.id.rl3, R.id.rl7, R.id.rl3).forEach { game.click(it) }
        game.submit(R.id.btnSubmitSingleDigitsBulk, 2, 60)
        assertEquals(listOf("3" to "40", "7" to "20"), server.user("asha")!!.bids.map { it["digits"].asString to it["points"].asString })
    }

    @Test
    fun singlePana() {
        val game = open(R.id.clSinglePana).apply { closeSession() }
        game.add("120", "10")
        game.add("589", "20")
        // Repeating 120 merges into one bid: 10 + 5 = 15.
        game.add("120", "5")
        game.submit(R.id.btnSubmitSinglePana, 2, 35)
        assertEquals(listOf("120" to "15", "589" to "20"), server.user("asha")!!.bids.map { it["digits"].asString to it["points"].asString })
    }

    /** Digit sums of the bids, the last digit of each pana's sum. */
    private fun sums() = digits().map { it.sumOf { d -> d - '0' } % 10 }

    @Test
    fun singlePanaBulk() {
        val game = open(R.id.clSinglePanaBulk).apply { closeSession() }
        game.type(R.id.etPoints, "5")
        game.click(R.id.btnPana1)
        // Button 1 lists 12 panas at 5 each, 60 points, each with three distinct digits and a
        // digit sum ending in 1.
        game.submit(R.id.btnSubmitSinglePanaBulk, 12, 60)
        assertEquals(List(12) { 1 }, sums())
        assertEquals(true, digits().all { it.toSet().size == 3 })
    }

    @Test
    fun doublePana() {
        val game = open(R.id.clDoublePana).apply { closeSession() }
        game.add("112", "10")
        game.add("300", "15")
        // Taking the 3 off 300 leaves 00, which no double pana starts with.
        game.type(R.id.actDigits, "00")
        assertEquals("Please select valid panna", game.refusal(R.id.actDigits))
        // The submit button id is shared with single pana; the refused 00 never becomes a bid,
        // leaving 10 + 15 = 25.
        game.submit(R.id.btnSubmitSinglePana, 2, 25)
        assertEquals(listOf("112", "300"), digits())
    }

    @Test
    fun doublePanaBulk() {
        val game = open(R.id.clDoublePanaBulk).apply { closeSession() }
        game.type(R.id.etPoints, "5")
        game.click(R.id.btnPana2)
        // Button 2 lists nine panas at 5, 45 points, each with exactly two distinct digits and a
        // sum ending in 2.
        game.submit(R.id.btnSubmitDoublePanaBulk, 9, 45)
        assertEquals(List(9) { 2 }, sums())
        assertEquals(true, digits().all { it.toSet().size == 2 })
    }

    @Test
    fun triplePana() {
        val game = open(R.id.clTriplePana).apply { closeSession() }
        game.add("777", "10")
        game.add("000", "10")
        // Triples are stored as typed, 777 then 000.
        game.submit(R.id.btnSubmitSinglePana, 2, 20)
        assertEquals(listOf("777", "000"), digits())
    }

    @Test
    fun spDpTp() {
        val game = open(R.id.clSpDpTp).apply { closeSession() }
        listOf(R.id.cbDp, R.id.cbTp).forEach { game.findViewById<CheckBox>(it).isChecked = true }
        game.add("3", "10")
        // With DP and TP ticked, digit 3 expands to ten bids at 10, 100 points, and 111 is the
        // only triple among them.
        game.submit(R.id.btnSubmitSpDpTp, 10, 100)
        assertEquals(listOf("111"), digits().filter { it.toSet().size == 1 })
    }

    @Test
    fun spMotor() {
        val game = open(R.id.clSpMotor).apply { closeSession() }
        game.add("1234", "5")
        // Four digits give every choice of three of them: 4 panas at 5 = 20.
        game.submit(R.id.btnSubmitSpMotor, 4, 20)
        assertEquals(listOf("123", "124", "134", "234"), digits().sorted())
    }

    @Test
    fun dpMotor() {
        val game = open(R.id.clDpMotor).apply { closeSession() }
        game.add("1234", "5")
        // Twelve panas at 5 = 60, each with exactly two distinct digits drawn from the four
        // entered.
        game.submit(R.id.btnSubmitSpMotor, 12, 60)
        assertEquals(true, digits().all { it.toSet().size == 2 && it.all { d -> d in "1234" } })
    }

    @Test
    fun twoDigitPanel() {
        val game = open(R.id.clTwoDigitPanel).apply { closeSession() }
        game.add("12", "5")
        game.submit(R.id.btnSubmitTwoDigitPanel, 10, 50)
        // Entry 12 expands to ten panas, compared as a set so their order does not matter.
        assertEquals(setOf("112", "120", "122", "123", "124", "125", "126", "127", "128", "129"), digits().toSet())
    }

    @Test
    fun oddEven() {
        val game = open(R.id.clOddEven).apply { closeSession() }
        game.findViewById<CheckBox>(R.id.cbOddDigits).isChecked = true
        game.type(R.id.etPoints, "10")
        // With the odd box ticked and no digits typed, adding lists the five odd digits at 10
        // each.
        game.click(R.id.btnAddBid)
        game.submit(R.id.btnSubmitOddEven, 5, 50)
        assertEquals(listOf("1", "3", "5", "7", "9"), digits())
    }

    @Test
    fun panelGroup() {
        val game = open(R.id.clPanelGroup).apply { closeSession() }
        game.add("127", "5")
        game.submit(R.id.btnSubmitPanelGroup, 6, 30)
        val sp = "Single Pana"
        val dp = "Double Pana"
        // 127 expands to two single and four double panas, each stored with its own game type.
        assertEquals(setOf("127" to sp, "267" to sp, "122" to dp, "177" to dp, "226" to dp, "677" to dp),
            server.user("asha")!!.bids.map { it["digits"].asString to it["gameType"].asString }.toSet())
    }

    @Test
    fun choicePannaSpDp() {
        val game = open(R.id.clChoicePanaSpDp).apply { closeSession() }
        game.click(R.id.rbDp)
        game.add("12", "10")
        game.submit(R.id.btnSubmitChoicePanna, 2, 20)
        // With DP chosen, 12 yields 112 and 122 at 10 each.
        assertEquals(listOf("112", "122"), digits().sorted())
    }

    @Test
    fun digitsNotOfTheGamesKindAreRefused() {
        // No session is picked here since nothing is submitted; each later game is opened from the
        // same menu activity.
        val game = open(R.id.clDoublePana)
        game.add("123", "10")
        // Each game refuses a pana not of its kind; the error is read from the points field, the
        // digits field or the dialog, wherever that game puts it.
        assertEquals(app.getString(R.string.please_enter_valid_pana), game.refusal())
        val singlePana = game(R.id.clSinglePana)
        singlePana.add("112", "10")
        assertEquals(app.getString(R.string.please_enter_valid_pana), singlePana.refusal())
        val spMotor = game(R.id.clSpMotor)
        spMotor.add("123", "10")
        assertEquals(app.getString(R.string.please_enter_valid_pana), spMotor.refusal(R.id.actDigits))
        val panelGroup = game(R.id.clPanelGroup)
        panelGroup.add("213", "10")
        assertEquals(app.getString(R.string.please_enter_valid_pana), panelGroup.refusal(R.id.actDigits))
        val choicePanna = game(R.id.clChoicePanaSpDp)
        choicePanna.add("12", "10")
        assertEquals(app.getString(R.string.please_enter_valid_pana), choicePanna.refusal())
    }

    @Test
    fun pointsUnderTheMinimumAreRefused() {
        val game = open(R.id.clTriplePana)
        game.add("555", "4")
        // 4 is one below the minimum of 5 passed to the message.
        assertEquals(app.getString(R.string.arg_msg_min_bid_point, 5), game.refusal())
        game.add("555", "12345678901")
        // Points above the maximum bring a toast and also an invalid-points refusal.
        assertEquals(app.getString(R.string.arg_msg_max_bid_point, 10000), toast())
        assertEquals(app.getString(R.string.please_enter_valid_points), game.refusal())
    }

    @Test
    fun pointsAboveTheWalletAreRefused() {
        val game = open(R.id.clSingleDigitBulk, wallet = 30)
        game.type(R.id.etPoints, "40")
        game.click(R.id.rl2)
        // A 40-point tap against a 30-point wallet is refused.
        assertEquals("You Don't Have Required Bid Amount\nPlease Add Fund?.", game.refusal())
    }
}

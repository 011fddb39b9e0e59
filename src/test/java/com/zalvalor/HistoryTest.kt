/*
 * Exercises the history screens end to end under Robolectric: each test seeds the test server with
 * bids, results, wallet movements or fund requests, logs in, opens a screen from the main menu and
 * reads what its list shows. Rows are read by binding every adapter position into a fresh view
 * holder and flattening its text views, so items beyond the visible area count as well. The
 * helpers build on each other: login must run first, since asha and openHistory both rely on the
 * account and the main activity it creates. The tests check ten-row paging with its "Next
 * (page/pages)" label, the filter sheet, results for a picked date and the passbook on a device
 * with a non-English locale.
 */
package com.zalvalor

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import appserver.HomeApi
import com.google.gson.JsonObject
import com.zalvalor.ui.NavigationMainActivity
import com.zalvalor.ui.activity.AccountStatementActivity
import com.zalvalor.ui.activity.BidsHistoryActivity
import com.zalvalor.ui.activity.MyBidsActivity
import com.zalvalor.ui.activity.PassbookActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone

@RunWith(RobolectricTestRunner::class)
class HistoryTest : AppTest() {
    private fun login(): NavigationMainActivity {
        server.addUser("Asha Rao", "asha", "9000000001", "abcde", "4321", DEVICE)
        return loginWithPassword("asha", "abcde")
    }

    /**
     * Looks the user up again on every access; the !! throws until login has added the account.
     */
    private val asha get() = server.user("asha")!!

    /** Opens My history from the main screen and taps one of its cards. */
    private fun openHistory(main: NavigationMainActivity, card: Int): BidsHistoryActivity {
        main.menu(R.string.my_history)
        val host = next<MyBidsActivity>()
        // The card is clicked only once it can be found, so the click never lands before the
        // card's view exists.
        waitFor("the history cards") { host.findViewById<View?>(card) != null }
        host.click(card)
        return next()
    }

    /**
     * Walks the view tree depth first and joins every non-empty text with " | "; empty texts are
     * dropped so no doubled separators appear. A row holding "₹110" and "Deposit 10" reads "₹110 |
     * Deposit 10", as the credit test expects. Buttons and check boxes are text views, so their
     * labels count too.
     */
    private fun texts(view: View): String = when (view) {
        is TextView -> view.text.toString()
        is ViewGroup -> (0 until view.childCount).map { texts(view.getChildAt(it)) }.filter { it.isNotEmpty() }.joinToString(" | ")
        else -> ""
    }

    /** What each row of the list shows. */
    @Suppress("UNCHECKED_CAST")
    private fun rows(screen: AppCompatActivity, list: Int): List<String> {
        val rv = screen.findViewById<RecyclerView>(list)
        // With no adapter set yet the list reads as empty, letting waitForRows keep polling
        // instead of failing; the unchecked cast lets the adapter's own holder type pass through
        // createViewHolder and bindViewHolder.
        val adapter = (rv.adapter ?: return emptyList()) as RecyclerView.Adapter<RecyclerView.ViewHolder>
        return (0 until adapter.itemCount).map { i ->
            adapter.createViewHolder(rv, adapter.getItemViewType(i)).also { adapter.bindViewHolder(it, i) }.itemView.let(::texts)
        }
    }

    private fun waitForRows(screen: AppCompatActivity, count: Int, list: Int = R.id.rvHistory): List<String> {
        // Checks the full row count, then reads the rows once more for the caller.
        waitFor("$count rows") { rows(screen, list).size == count }
        return rows(screen, list)
    }

    /**
     * Builds one stored bid: the provider id is the lower-cased name, so "Milan" becomes "milan";
     * the game type and the 10 points are fixed, and status is the number given.
     */
    private fun bid(provider: String, session: String, digits: String, status: Int) = JsonObject().apply {
        addProperty("providerId", provider.lowercase()); addProperty("providerName", provider)
        addProperty("gameType", "Single Digit"); addProperty("session", session)
        addProperty("digits", digits); addProperty("points", "10"); addProperty("status", status)
    }

    private fun sheetView(screen: BidsHistoryActivity): View {
        screen.click(R.id.ivFilter)
        // Waits for the fragment tagged "dialog" to have a view; requireView would throw if the
        // sheet had none.
        waitFor("the filter sheet") { screen.supportFragmentManager.findFragmentByTag("dialog")?.view != null }
        return screen.supportFragmentManager.findFragmentByTag("dialog")!!.requireView()
    }

    @Test
    fun bidHistoriesPageAndFilter() {
        val main = login()
        // Indexes 0 to 2 go to one provider and 3 to 11 to the other, so the sheet later lists two
        // providers; the digits are the index and the status cycles 0, 1, 2.
        repeat(12) { server.history.addBid(asha, "main", bid(if (it < 3) "Milan" else "Kalyan", "Open", "$it", it % 3)) }
        server.history.addBid(asha, "starline", bid("Starline", "Open", "5", 0))
        server.history.addBid(asha, "jackpot", bid("Jackpot", "Open", "42", 1))

        val history = openHistory(main, R.id.ncvBidHistory)
        // Twelve main-market bids fill a first page of ten, with the last-added bid expected on
        // top.
        assertTrue(waitForRows(history, 10)[0].contains("Kalyan · Single Digit · Open"))
        assertEquals("Next (1/2)", history.findViewById<TextView>(R.id.btnLoadMoreHistory).text)
        history.click(R.id.btnLoadMoreHistory)
        // After the second page all twelve rows show, with the first-added provider's bids at the
        // bottom.
        assertTrue(waitForRows(history, 12)[11].contains("Milan"))
        assertEquals("Next (2/2)", history.findViewById<TextView>(R.id.btnLoadMoreHistory).text)

        var sheet = sheetView(history)
        waitFor("the providers") { sheet.findViewById<LinearLayout>(R.id.llProviders).childCount == 2 }
        (sheet.findViewById<LinearLayout>(R.id.llProviders).getChildAt(0) as CheckBox).performClick() // Milan, bid on first
        sheet.findViewById<CheckBox>(R.id.cbWin).isChecked = true
        sheet.findViewById<View>(R.id.btnApply).performClick()
        // That provider's three bids carry statuses 0, 1 and 2, so with the win box ticked exactly
        // one row is expected, and it reads "Won".
        assertTrue(waitForRows(history, 1)[0].contains("Milan") && rows(history, R.id.rvHistory)[0].contains("Won"))

        sheet = sheetView(history)
        sheet.findViewById<View>(R.id.btnClear).performClick()
        // Clearing drops both filters, and the list returns to its first page of ten.
        waitForRows(history, 10)

        // The starline and jackpot cards each show only the single bid stored under their own
        // market.
        assertTrue(waitForRows(openHistory(main, R.id.ncvStarlineBidHistory), 1)[0].contains("Starline"))
        assertTrue(waitForRows(openHistory(main, R.id.ncvJackpotBidHistory), 1)[0].contains("42"))
    }

    /**
     * Finds the picker through its fragment tag, sets the date and confirms with the positive
     * button; the month is zero-based as DatePickerDialog expects, so 11 selects the twelfth
     * month. Waiting for the dialog to close keeps the next step from racing the picker.
     */
    private fun pickDate(screen: BidsHistoryActivity, year: Int, month: Int, day: Int) {
        waitFor("the date picker") {
            (screen.supportFragmentManager.findFragmentByTag("BidsHistoryActivity.DateDialog") as DialogFragment?)?.dialog?.isShowing == true
        }
        val picker = (screen.supportFragmentManager.findFragmentByTag("BidsHistoryActivity.DateDialog") as DialogFragment).dialog as DatePickerDialog
        picker.updateDate(year, month, day)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor("the date picker to close") { !picker.isShowing }
    }

    @Test
    fun resultsForAChosenDate() {
        val main = login()
        // The two starline results on one day are added later time first; the jackpot result sits
        // on the following day.
        server.history.addResult("starline", "01/12/2026", "Starline", "11:00 AM", "128-1")
        server.history.addResult("starline", "01/12/2026", "Starline", "10:00 AM", "236-1")
        server.history.addResult("jackpot", "02/12/2026", "Jackpot", "10:00 AM", "45")

        val starline = openHistory(main, R.id.ncvStarlineResultHistory)
        // Nothing is seeded for the current day, so the screen first shows its no-data text.
        waitFor("today's results") { starline.findViewById<TextView>(R.id.tvError).text == "No data found" }
        pickDate(starline, 2026, 11, 1)
        val shown = waitForRows(starline, 2)
        // The rows are expected earliest time first, the reverse of the order the results were
        // added.
        assertTrue(shown[0].contains("10:00 AM") && shown[0].contains("236-1") && shown[1].contains("128-1"))
        // The header echoes the picked day in day/month/year form.
        assertEquals("01/12/2026", starline.findViewById<TextView>(R.id.tvGameDate).text)

        val jackpot = openHistory(main, R.id.ncvJackpotResultHistory)
        waitFor("today's results") { jackpot.findViewById<TextView>(R.id.tvError).isShown }
        pickDate(jackpot, 2026, 11, 2)
        assertTrue(waitForRows(jackpot, 1)[0].contains("45"))
        // Tapping the date header reopens the picker; a day with no stored results brings up a
        // message dialog and leaves the no-data label.
        jackpot.click(R.id.tvGameDate)
        pickDate(jackpot, 2026, 11, 3)
        assertEquals("No results on 03/12/2026", dialogMessage())
        assertEquals(jackpot.getString(R.string.lbl_no_data_found), jackpot.findViewById<TextView>(R.id.tvError).text)
    }

    @Test
    fun walletHistoriesPageByPage() {
        val main = login()
        // Eleven credits of 100 to 110, each labelled with its index, then two debits and a
        // pending withdraw request that moves no money.
        repeat(11) { server.move(asha, 100 + it, "Deposit $it") }
        server.move(asha, -60, "Withdraw")
        server.move(asha, -40, "Bid placed")
        asha.fundRequests.add(JsonObject().apply {
            addProperty("kind", "withdraw"); addProperty("amount", 300); addProperty("status", "pending"); addProperty("time", "2026-12-14 10:00:00")
        })

        val credits = openHistory(main, R.id.ncvApprovedCreditHistory)
        // Newest first: the last credit, 100 + 10 = 110, heads the first page of ten.
        assertTrue(waitForRows(credits, 10)[0].contains("₹110 | Deposit 10"))
        credits.click(R.id.btnLoadMoreHistory)
        assertTrue(waitForRows(credits, 11)[10].contains("Deposit 0"))
        assertEquals("Next (2/2)", credits.findViewById<TextView>(R.id.btnLoadMoreHistory).text)

        val debits = waitForRows(openHistory(main, R.id.ncvApprovedDebitHistory), 2)
        // Debits show their amount without a sign, newest first.
        assertTrue(debits[0].contains("₹40 | Bid placed") && debits[1].contains("₹60 | Withdraw"))
        assertTrue(waitForRows(openHistory(main, R.id.ncvFundRequestHistory), 1)[0].contains("₹300 | withdraw"))

        main.menu(R.string.account_statement)
        val statement = next<AccountStatementActivity>()
        assertTrue(waitForRows(statement, 10, R.id.rvAccountStatement)[0].contains("Bid placed"))
        statement.click(R.id.btnNext)
        // The statement merges all thirteen movements, eleven credits and two debits, so the
        // second page brings the total to 13.
        val all = waitForRows(statement, 13, R.id.rvAccountStatement)
        // The oldest movement sits last, and its balance line runs from the empty starting wallet
        // to the 100 it added.
        assertTrue(all[12].contains("Deposit 0") && all[12].contains("Balance ₹0 → ₹100"))
        assertEquals("Next (2/2)", statement.findViewById<TextView>(R.id.btnNext).text)
    }

    @Test
    @Config(qualifiers = "ko-h1200dp") // room for every row, on a device whose AM/PM is not English
    fun passbookListsExpandsAndFilters() {
        val main = login()
        // With no explicit locale this formatter uses the device's, so under the Korean qualifier
        // it writes AM/PM the same way the screen does.
        val clock = SimpleDateFormat("hh:mm a")
        // The time is taken both before and after the movements, so the check on the won row still
        // passes if a minute boundary falls between them.
        val before = clock.format(Date())
        // The game rate supplies the win ratio shown in the won row's details.
        HomeApi.of(server).addGameRate("Single Digit", "10 ka 95")
        server.move(asha, 500, "Deposit")
        server.move(asha, -50, "Bid placed on Kalyan")
        server.move(asha, 200, "Bid won on Kalyan Single Digit")
        main.menu(R.string.passbook)
        val passbook = next<PassbookActivity>()
        // With no item animator, rows that expanding or filtering adds or removes leave the child
        // list at once, so childCount shows only the final rows.
        val rv = passbook.findViewById<RecyclerView>(R.id.rvPassbook).apply { itemAnimator = null }
        // One date header plus the three movements makes four children.
        waitFor("the movements") { rv.childCount == 4 }
        // The header is the server's India date.
        val indiaDate = SimpleDateFormat("dd/MM/yyyy").apply { timeZone = TimeZone.getTimeZone("Asia/Kolkata") }
        assertEquals(indiaDate.format(Date()), texts(rv.getChildAt(0)))
        assertTrue(texts(rv.getChildAt(1)).startsWith("Bid won on Kalyan Single Digit | +₹200"))
        // The server's India time shows in the device's zone.
        assertTrue(texts(rv.getChildAt(1)).let { it.contains(before) || it.contains(clock.format(Date())) })
        assertTrue(texts(rv.getChildAt(2)).startsWith("Bid placed on Kalyan | -₹50"))
        assertTrue(texts(rv.getChildAt(3)).startsWith("Deposit | +₹500"))

        // Expanding the won row is expected to show the amount won and the rate seeded above.
        rv.getChildAt(1).findViewById<View>(R.id.ivViewMoreLess).performClick()
        waitFor("the details") {
            rv.getChildAt(1).findViewById<TextView>(R.id.tvBidWonAmount).let { it.isShown && it.text == "200" }
        }
        assertEquals("10 ka 95", rv.getChildAt(1).findViewById<TextView>(R.id.tvWinRatio).text.toString())

        passbook.click(R.id.ivFilter)
        (ShadowDialog.getLatestDialog() as AlertDialog).listView.performItemClick(null, 4, 0) // Fund added
        // Filtering to added funds leaves the header and the single deposit, two children.
        waitFor("the deposits only") { rv.childCount == 2 && texts(rv.getChildAt(1)).startsWith("Deposit") }
    }
}

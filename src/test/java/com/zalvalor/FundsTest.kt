/*
 * Robolectric tests of the funds screens: wallet display, adding funds through the UPI module,
 * Razorpay Checkout, the bank web page and a UPI app intent, then manual deposit, withdrawal and
 * bank details. Each test logs in with a seeded wallet, opens a card of the funds menu, drives the
 * screen, and checks the stored fund requests and balance on AppServer. Payments that run in
 * another activity are completed by hand: the test opens the started activity, plays its outcome,
 * and hands that activity's result back to FundsActivity with receiveResult and the intent saved
 * in lastStarted. FundsApi switches the server's payment modes and settlement before a screen
 * reads them.
 */
package com.zalvalor

import android.app.Activity
import android.app.Dialog
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import appserver.FundsApi
import com.razorpay.Checkout
import com.torvinix.android.TorviNixActivity
import com.zalvalor.chat.ChatApplication
import com.zalvalor.ui.NavigationMainActivity
import com.zalvalor.ui.activity.BankDetailActivity
import com.zalvalor.ui.activity.FundsActivity
import com.zalvalor.ui.activity.ManualDepositActivity
import com.zalvalor.ui.activity.NetBankingActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkCapabilities
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class FundsTest : AppTest() {
    @Before
    fun pointIfscLookupAtServerAndGoOnline() {
        // Set here because this @Before runs after AppTest's startServer, once the server's url is
        // known.
        System.setProperty("remote_config.ifsc_base_url", server.url() + "ifsc/")
        (app as ChatApplication).getRemoteConfigData()
        // The device is online, as the payment module checks.
        val connectivity = app.getSystemService(ConnectivityManager::class.java)
        val internet = ShadowNetworkCapabilities.newInstance()
        shadowOf(internet).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        // The capability goes on the current active network, the one whose state the module reads.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, internet)
    }

    private fun loginWithWallet(balance: Int): NavigationMainActivity {
        val u = server.addUser("Asha Rao", "asha", "9000000001", "abcde", "4321", DEVICE)
        // A zero balance seeds nothing; a positive one is moved into the wallet on the server
        // before login, so the app reads it on its first load.
        if (balance > 0) server.move(u, balance, "seed")
        val main = loginWithPassword("asha", "abcde")
        main.menu(R.string.my_funds)
        // The funds menu shows a dialog while it checks the wallet, and its cards are tapped only
        // once that dialog is hidden; while no dialog has shown yet, null == false keeps the wait
        // going.
        waitFor("the funds menu's wallet check") { ShadowDialog.getLatestDialog()?.isShowing == false }
        return main
    }

    /** Taps a card of the funds menu and returns the screen it opens. */
    private inline fun <reified T : Activity> open(main: NavigationMainActivity, card: Int): T {
        main.click(card)
        // next() takes T from the caller, so a card that opens a different screen fails the test.
        return next()
    }

    private fun text(screen: Activity, id: Int) = screen.findViewById<TextView>(id).text.toString()

    private fun latestDialog(): Dialog = ShadowDialog.getLatestDialog()

    /** The message of the newest dialog that shows it in tvMessage (the screens' own message box). */
    private fun boxMessage(): String {
        // Both checks are needed, since the newest dialog may be a progress box without tvMessage.
        waitFor("a message box") { latestDialog().isShowing && latestDialog().findViewById<TextView>(R.id.tvMessage) != null }
        return latestDialog().findViewById<TextView>(R.id.tvMessage).text.toString()
    }

    /** Runs the main thread with its clock moving, for the payment module's delayed polls. */
    private fun runUntil(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!condition()) {
            assertTrue("Timed out waiting for $what", System.currentTimeMillis() < end)
            // Unlike waitFor, idleFor moves the looper clock 100 ms each pass, so delayed polls
            // run without waiting their real delay.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(5)
        }
    }

    /**
     * Pays the amount typed on the add-fund screen through the UPI module: its request, the UPI
     * app answering SUCCESS, its status polls; the module's result goes back to the funds screen.
     */
    private fun payWithUpi(funds: FundsActivity) {
        funds.click(R.id.btnAddFund)
        // Robolectric runs no started activity by itself, so the module's screen is opened here.
        val pay = next<TorviNixActivity>()
        val upiApp = shadowOf(pay)
        var chooser: Intent? = null
        runUntil("the UPI app chooser") {
            chooser = upiApp.nextStartedActivityForResult?.intent?.takeIf { it.action == Intent.ACTION_CHOOSER }
            chooser != null
        }
        assertTrue(chooser!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.dataString!!.startsWith("upi://pay"))
        // Plays a UPI app that returns Status=SUCCESS; the outcome then depends on what the server
        // reports to the module's polls.
        upiApp.receiveResult(chooser, Activity.RESULT_OK, Intent().putExtra("Status", "SUCCESS"))
        runUntil("the payment result") { pay.isFinishing }
        // lastStarted is the module's intent from next(), so FundsActivity receives the module's
        // own result code and data as its request's result.
        shadowOf(funds).receiveResult(lastStarted!!, upiApp.resultCode, upiApp.resultIntent)
        // Drains the intents started meanwhile, so the next call to next() sees only the screen
        // that is expected.
        while (shadowOf(app).nextStartedActivity != null) continue // the chooser opened no screen of the app
    }

    @Test
    fun walletShowsOnTheFundsScreens() {
        val main = loginWithWallet(750)
        val add = open<FundsActivity>(main, R.id.cvAddFund)
        // A balance of 750 shows with the rupee sign and two decimals.
        waitFor("the wallet") { text(add, R.id.tvWalletAmount) == "₹750.00" }
        val withdraw = open<FundsActivity>(main, R.id.cvWithdrawFunds)
        // The withdraw card opens the same activity class, which shows the wallet in a second
        // field.
        waitFor("the wallet") { text(withdraw, R.id.tvWalletAmount2) == "₹750.00" }
    }

    @Test
    fun addFundPaysThroughUpiAndCreditsOnlyWhenTheServerConfirms() {
        val main = loginWithWallet(0)
        val funds = open<FundsActivity>(main, R.id.cvAddFund)
        funds.type(R.id.etAddFund, "50")
        funds.click(R.id.btnAddFund)
        // 50 is below the minimum deposit, so no payment starts and no screen is opened.
        assertTrue(dialogMessage().contains("Deposit between ₹100"))

        funds.type(R.id.etAddFund, "200")
        payWithUpi(funds)
        // The server does not mark UPI as paid yet, so even though the UPI app said SUCCESS, the
        // app reports the payment in process, credits nothing and leaves the request pending.
        assertTrue(dialogMessage().contains("in-process"))
        val user = server.user("asha")!!
        assertEquals(0, user.walletBalance)
        assertEquals("pending", user.fundRequests[0].get("status").asString)

        // From here the server confirms UPI payments, so the second payment, request index 1, is
        // approved and credited.
        FundsApi.setUpiPaid(server, true)
        payWithUpi(funds)
        assertEquals("Transaction Success.\nPoints Added To Your Wallet", dialogMessage())
        assertEquals(200, user.walletBalance)
        assertEquals("approved", user.fundRequests[1].get("status").asString)
        // Reopened so the wallet is read again from the server.
        val again = open<FundsActivity>(main, R.id.cvAddFund)
        waitFor("the new wallet") { text(again, R.id.tvWalletAmount) == "₹200.00" }
    }

    @Test
    fun addFundPaysThroughRazorpayCheckout() {
        FundsApi.setPaymentModes(server, "razorpay", true, "Net Banking")
        val funds = open<FundsActivity>(loginWithWallet(0), R.id.cvAddFund)
        funds.type(R.id.etAddFund, "200")
        funds.click(R.id.btnAddFund)
        // No payment is queued with Checkout.payNext yet, so the first attempt ends with "Payment
        // not completed".
        assertEquals("Payment not completed", dialogMessage())
        latestDialog().dismiss()
        Checkout.payNext("pay_1")
        funds.click(R.id.btnAddFund)
        assertEquals("Transaction Success.\nPoints Added To Your Wallet", dialogMessage())
        val user = server.user("asha")!!
        waitFor("the captured payment's credit") { user.walletBalance == 200 }
        // The failed first attempt still leaves a pending request; the second is approved with the
        // checkout's payment id, and the credit is waited for.
        assertEquals(listOf("pending", "approved"), user.fundRequests.map { it.get("status").asString })
        assertEquals("pay_1", user.fundRequests[1].get("transactionId").asString)
    }

    /** Taps the add-fund button and then the payment mode's option in the two-mode dialog. */
    private fun chooseMode(funds: FundsActivity, option: Int) {
        funds.click(R.id.btnAddFund)
        // The dialog may show its options only after the server replies, so the option is waited
        // for before the click.
        waitFor("the payment modes") { latestDialog().findViewById<View>(option)?.visibility == View.VISIBLE }
        latestDialog().findViewById<View>(option).performClick()
    }

    /** Taps the link named [link] on the page at [page] and returns the address it ends at. */
    private fun tap(page: String, link: String): String {
        // The link is found by its visible text in the page's HTML, and its href is resolved
        // against the page address.
        val href = Regex("href=\"([^\"]+)\">$link<").find(URL(page).readText())!!.groupValues[1]
        // Reading responseCode sends the request and follows redirects, so url is where the link
        // ends up.
        return (URL(URL(page), href).openConnection() as HttpURLConnection).run { responseCode; url.toString() }
    }

    @Test
    fun addFundPaysOnTheBankPageOrThroughGooglePay() {
        // Two modes and no gateway, so the add-fund button shows the mode dialog.
        FundsApi.setPaymentModes(server, "", false, "UPI", "Net Banking")
        val funds = open<FundsActivity>(loginWithWallet(0), R.id.cvAddFund)
        // The admin UPI id comes from the server; the UPI intent later carries it as the pa
        // parameter.
        waitFor("the admin UPI id") { funds.adminUpiID.isNotEmpty() }
        funds.type(R.id.etAddFund, "300")
        chooseMode(funds, R.id.rb_netbanking)
        val bank = next<NetBankingActivity>()
        val page = shadowOf(bank.findViewById<WebView>(R.id.webView))
        // The WebView loads no pages in Robolectric, so the client is told directly that the page
        // the Pay link reaches has started, as a real WebView would on that navigation.
        page.webViewClient.onPageStarted(null, tap(page.lastLoadedUrl, "Pay"), null)
        shadowOf(funds).receiveResult(lastStarted!!, shadowOf(bank).resultCode, shadowOf(bank).resultIntent)
        assertEquals("Transaction Success.\nPoints Added To Your Wallet", dialogMessage())
        val user = server.user("asha")!!
        // 300 is credited straight away on the bank page path.
        assertEquals(300, user.walletBalance)

        latestDialog().dismiss()
        chooseMode(funds, R.id.rb_upi)
        // Without a matching app installed, the UPI option reports it missing; the package manager
        // is then given an activity with the app's configured package and class names that handles
        // upi data.
        assertEquals("Google Pay not found,\nPlease Download Google Pay app to continue", dialogMessage())
        latestDialog().dismiss()
        val googlePay = ComponentName(app.getString(R.string.google_pay_package_name), app.getString(R.string.google_pay_activity_class))
        shadowOf(app.packageManager).addActivityIfNotPresent(googlePay)
        shadowOf(app.packageManager).addIntentFilterForActivity(googlePay,
            IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER); addDataScheme("upi") })
        chooseMode(funds, R.id.rb_upi)
        // The UPI intent is started from FundsActivity itself, not a module, so its result goes
        // straight back there.
        val gpay = shadowOf(app).nextStartedActivity
        assertEquals("zalvalor.funds@upi", gpay.data!!.getQueryParameter("pa"))
        shadowOf(funds).receiveResult(gpay, Activity.RESULT_OK, Intent().putExtra("response", "txnId=T1&Status=SUCCESS&txnRef=R1"))
        // A SUCCESS response only records the transaction, and the balance stays 300 until the
        // server verifies it.
        assertEquals("UPI payment of ₹300 received; it is credited once verified", dialogMessage())
        // Index 1, because the bank payment made request 0.
        assertEquals("T1", user.fundRequests[1].get("transactionId").asString)
        assertEquals("SUCCESS", user.fundRequests[1].get("paymentStatus").asString)
    }

    @Test
    fun manualDepositSendsAmountAndUtr() {
        val main = loginWithWallet(0)
        val deposit = open<ManualDepositActivity>(main, R.id.cvManualDeposit)
        // Waits for the payee name that the screen loads from the server into tvUpiId.
        waitFor("the UPI id") { text(deposit, R.id.tvUpiId) == "Zalvalor Funds" }
        // Typed with the rupee sign, yet the request stores the number 300.
        deposit.type(R.id.edtDepositAmount, "₹300")
        deposit.type(R.id.edtUTRNo, "123456789012")
        deposit.click(R.id.btnManualDeposit)
        assertTrue(dialogMessage().startsWith("Deposit request of ₹300 received"))
        val request = server.user("asha")!!.fundRequests.single()
        assertEquals("manual", request.get("mode").asString)
        assertEquals(300, request.get("amount").asInt)
        assertEquals("123456789012", request.get("utrNo").asString)
    }

    @Test
    fun withdrawChecksBalanceAndLimitsThenStoresTheRequest() {
        val main = loginWithWallet(1000)
        val user = server.user("asha")!!
        // The bank details are written straight into the server profile, skipping the bank form.
        FundsApi.profile(user).apply {
            addProperty("accountNo", "123456789012"); addProperty("bankName", "Zalvalor Bank Fort Mumbai")
            addProperty("ifscCode", "ZALB0000001"); addProperty("accountHolderName", "Asha Rao")
        }
        val funds = open<FundsActivity>(main, R.id.cvWithdrawFunds)
        waitFor("the withdraw note") { text(funds, R.id.lblWithdrawNote).startsWith("Withdrawals between ₹500") }
        waitFor("the wallet") { text(funds, R.id.tvWalletAmount2) == "₹1000.00" }
        funds.type(R.id.etWithdrawFund, "5000")
        funds.click(R.id.btnWithdrawFund)
        // 5000 is above the 1000 balance, and that check comes before the minimum check.
        assertEquals("Insufficient Wallet Balance.", boxMessage())
        latestDialog().dismiss()
        funds.type(R.id.etWithdrawFund, "300")
        funds.click(R.id.btnWithdrawFund)
        // 300 is within the balance but under the 500 minimum.
        assertTrue(boxMessage().startsWith("Minimum Withdrawal Amount is 500"))
        latestDialog().dismiss()

        funds.type(R.id.etWithdrawFund, "600")
        funds.click(R.id.btnWithdrawFund)
        // 600 passes both checks, so the account confirmation dialog shows before anything is
        // sent.
        waitFor("the bank confirmation") { latestDialog().findViewById<View>(R.id.btn_ok) != null }
        assertEquals("123456789012", latestDialog().findViewById<TextView>(R.id.tvAccountNo).text.toString())
        latestDialog().findViewById<View>(R.id.btn_ok).performClick()
        assertEquals("Withdraw request of ₹600 sent", dialogMessage())
        val request = user.fundRequests.single()
        assertEquals("withdraw", request.get("kind").asString)
        assertEquals("123456789012", request.get("accNumber").asString)
        // The 600 is taken from 1000 when the request is made, leaving 400.
        assertEquals(400, user.walletBalance)
    }

    @Test
    fun bankDetailsAreLookedUpCheckedAndSavedWithPaytm() {
        val main = loginWithWallet(10)
        val bank = open<BankDetailActivity>(main, R.id.cvAddBankDetails)
        // Typed in lower case; the server profile ends up with the upper-case code, checked below.
        // Typing it starts the bank-name lookup.
        bank.type(R.id.etIfscCode, "zalb0000001")
        waitFor("the bank name") { text(bank, R.id.etBankName) == "Zalvalor Bank Fort Mumbai" }
        bank.click(R.id.btnSubmitBankDetails)
        latestDialog().findViewById<View>(R.id.btn_ok).performClick() // check the wallet to unlock
        waitFor("the unlocked form") { text(bank, R.id.btnSubmitBankDetails) == app.getString(R.string.submit) }
        bank.type(R.id.etAccountNo, "123456789012")
        // The confirmation differs in its last two digits, so submitting sets an error on the
        // field.
        bank.type(R.id.etConfirmAccountNo, "123456789099")
        bank.type(R.id.etHolderName, "Asha Rao")
        bank.click(R.id.btnSubmitBankDetails)
        waitFor("the mismatch") { bank.findViewById<EditText>(R.id.etConfirmAccountNo).error != null }

        bank.type(R.id.etConfirmAccountNo, "123456789012")
        bank.click(R.id.btnSubmitBankDetails)
        // A dialog with btnOk shows the verified account; pressing it saves the details.
        waitFor("the verified account") { latestDialog().findViewById<View>(R.id.btnOk) != null }
        latestDialog().findViewById<View>(R.id.btnOk).performClick()
        assertEquals("Bank details saved", dialogMessage())
        val profile = FundsApi.profile(server.user("asha")!!)
        assertEquals("123456789012", profile.get("accountNo").asString)
        assertEquals("ZALB0000001", profile.get("ifscCode").asString)

        bank.type(R.id.etPaytmNumber, "9876543210")
        bank.click(R.id.btnSubmitPaytmNo)
        // profile is read again on each pass of the wait, until the number appears.
        waitFor("the Paytm number") { profile.get("paytmNumber").asString == "9876543210" }
        waitFor("the answer") { toast() == "Paytm number saved" }
    }
}

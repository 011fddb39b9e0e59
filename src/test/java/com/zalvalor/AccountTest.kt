package com.zalvalor

import android.content.Intent
import android.widget.TextView
import com.zalvalor.ui.activity.ForgetUserNameActivity
import com.zalvalor.ui.activity.GenerateUpdateMpinActivity
import com.zalvalor.ui.activity.LoginWithUsernameActivity
import com.zalvalor.ui.activity.ManageMpinActivity
import com.zalvalor.ui.activity.SplashActivity
import com.zalvalor.utils.AppPreference
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AccountTest : AppTest() {
    /**
     * Requests the OTP, then types it and the MPIN rows the screen shows.
     */
    private fun submitMpin(screen: GenerateUpdateMpinActivity, vararg rows: Pair<String, IntArray>) {
        screen.click(R.id.btnRequestOtp)
        waitFor("the OTP timer") { screen.findViewById<TextView>(R.id.btnRequestOtp).text.endsWith("remaining...") }
        screen.typeDigits(server.lastOtp("9000000001"), R.id.edtOtpNumber1, R.id.edtOtpNumber2, R.id.edtOtpNumber3, R.id.edtOtpNumber4)
        rows.forEach { (digits, boxes) -> screen.typeDigits(digits, *boxes) }
    }

    @Test
    fun generateThenChangeMpin() {
        server.addUser("Asha Rao", "asha", "9000000001", "abcde", null, DEVICE)
        val main = loginWithPassword("asha", "abcde")
        val mpin = intArrayOf(R.id.edtMpinNumber1, R.id.edtMpinNumber2, R.id.edtMpinNumber3, R.id.edtMpinNumber4)
        val confirm = intArrayOf(R.id.edtConfirmMpinNumber1, R.id.edtConfirmMpinNumber2,
            R.id.edtConfirmMpinNumber3, R.id.edtConfirmMpinNumber4)
        main.menu(R.string.manage_mpin)
        next<ManageMpinActivity>().click(R.id.btnUpdateMpin)
        val generate = next<GenerateUpdateMpinActivity>()
        submitMpin(generate, "1357" to mpin, "1357" to confirm)
        waitFor("the new MPIN") { server.user("asha")!!.mpin == "1357$DEVICE" }
        waitFor("the title") { generate.findViewById<TextView>(R.id.lblGenerateMpin).text == "Change MPIN" }

        main.menu(R.string.manage_mpin)
        next<ManageMpinActivity>().click(R.id.btnUpdateMpin)
        val old = intArrayOf(R.id.edtOldMpinNumber1, R.id.edtOldMpinNumber2, R.id.edtOldMpinNumber3, R.id.edtOldMpinNumber4)
        submitMpin(next(), "1357" to old, "8642" to mpin, "8642" to confirm)
        waitFor("the changed MPIN") { server.user("asha")!!.mpin == "8642$DEVICE" }
        waitFor("the saved MPIN") { AppPreference.getStringPreference(app, "userMpin") == "8642" }
    }

    @Test
    fun usernameIsRecoveredByMobileNumber() {
        server.addUser("Asha Rao", "asha", "9000000001", "abcde", "4321", "another-device")
        start(Intent(app, LoginWithUsernameActivity::class.java)).click(R.id.btnForgotUsername)
        val forget = next<ForgetUserNameActivity>()
        forget.type(R.id.etMobileNumber, "9000000001")
        forget.click(R.id.btnSubmitSingleDigits)
        assertTrue(dialogMessage().contains("asha"))
    }

    @Test
    fun logoutClearsTheSessionAndRestarts() {
        server.addUser("Asha Rao", "asha", "9000000001", "abcde", "4321", DEVICE)
        loginWithPassword("asha", "abcde").menu(R.string.logout)
        next<SplashActivity>()
        assertFalse(AppPreference.getBooleanPreference(app, "isLogin"))
        assertEquals("", AppPreference.getStringPreference(app, "userToken"))
    }
}

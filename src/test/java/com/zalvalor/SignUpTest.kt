/*
 * Walks sign-up and device change under Robolectric screen by screen, typing into views by id,
 * asking next for the screen each step should open, and checking what the shared test server
 * stored. One test signs up a new number and shows that a wrong OTP is refused before the right
 * one creates the user. The other moves an account seeded on another device to DEVICE.
 */
package com.zalvalor

import android.content.DialogInterface
import android.content.Intent
import com.zalvalor.ui.NavigationMainActivity
import com.zalvalor.ui.activity.CreateMpinActivity
import com.zalvalor.ui.activity.EnterMobileNoActivity
import com.zalvalor.ui.activity.EnterOtpActivity
import com.zalvalor.ui.activity.LoginWithMpinActivity
import com.zalvalor.ui.activity.SignupActivity
import com.zalvalor.ui.activity.SplashActivity
import com.zalvalor.ui.activity.SubmitOtpUdpateDeviceActivity
import com.zalvalor.utils.AppPreference
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SignUpTest : AppTest() {
    /**
     * The four code boxes, whose ids the OTP screens and the MPIN login share.
     */
    private val otpBoxes = intArrayOf(R.id.edtOtpNumber1, R.id.edtOtpNumber2, R.id.edtOtpNumber3, R.id.edtOtpNumber4)

    @Test
    fun newNumberSignsUpWithOtpAndAWrongOtpIsRefused() {
        val mobile = start(Intent(app, EnterMobileNoActivity::class.java))
        mobile.type(R.id.etMobileNo, "9876543210")
        mobile.click(R.id.btnSendOtp)
        val signup = next<SignupActivity>()
        signup.type(R.id.etFullName, "Ravi Kumar")
        signup.type(R.id.etUserName, "ravi")
        signup.type(R.id.etUserPass, "secret1")
        signup.type(R.id.etUserConfirmPassword, "secret1")
        signup.click(R.id.btnContinue)
        val createMpin = next<CreateMpinActivity>()
        // Eight boxes: the MPIN 2468, then its confirmation 2468.
        createMpin.typeDigits("24682468", R.id.edtMpinNumber1, R.id.edtMpinNumber2, R.id.edtMpinNumber3,
            R.id.edtMpinNumber4, R.id.edtConfirmMpinNumber1, R.id.edtConfirmMpinNumber2,
            R.id.edtConfirmMpinNumber3, R.id.edtConfirmMpinNumber4)
        createMpin.click(R.id.btnCreateMpin)
        val otp = next<EnterOtpActivity>()
        // Waits until the server has recorded an OTP for this number before reading it.
        waitFor("the OTP") { server.lastOtp("9876543210") != null }
        val code = server.lastOtp("9876543210")
        // Types a code sure to differ: 1111 if the server sent 0000, else 0000.
        otp.typeDigits(if (code == "0000") "1111" else "0000", *otpBoxes)
        assertTrue(dialogMessage().contains("OTP"))
        // The refused code must not have created the account.
        assertNull(server.user("ravi"))

        otp.typeDigits(code, *otpBoxes)
        next<NavigationMainActivity>()
        val user = server.user("ravi")!!
        assertEquals("+919876543210", user.mobile)
        // The MPIN is stored joined with the device id: 2468, then DEVICE.
        assertEquals("2468$DEVICE", user.mpin)
        assertEquals(DEVICE, user.deviceId)
        assertTrue(AppPreference.getBooleanPreference(app, "isLogin"))
        loginWithPassword("ravi", "secret1")
    }

    @Test
    fun registeredNumberMovesToThisDevice() {
        // Seeded on another-device, so its number leads to the device change, not to sign-up.
        server.addUser("Asha Rao", "asha", "9000000001", "secret1", "4321", "another-device")
        grantPermissions()
        val mobile = start(Intent(app, EnterMobileNoActivity::class.java))
        mobile.type(R.id.etMobileNo, "9000000001")
        mobile.click(R.id.btnSendOtp)
        dialogMessage()
        // The positive button leads on to the OTP check for the device change.
        clickDialogButton(DialogInterface.BUTTON_POSITIVE)
        val submit = next<SubmitOtpUdpateDeviceActivity>()
        submit.typeDigits(server.lastOtp("9000000001"), *otpBoxes)
        submit.click(R.id.btnVerify)
        next<SplashActivity>()
        assertEquals(DEVICE, server.user("asha")!!.deviceId)
        assertTrue(AppPreference.getBooleanPreference(app, "IS_PROFILE_CREATED"))
        next<LoginWithMpinActivity>().typeDigits("4321", *otpBoxes)
        next<NavigationMainActivity>()
    }
}

/*
 * Signs in and recovers access through the login screens: before each test a user with a known
 * password and MPIN is added, and the tests type into the digit boxes and follow the screens that
 * open next. The forgot flows read the one-time code the server last sent to the user's number,
 * type it, set a new secret and prove it by logging in with it.
 */
package com.zalvalor

import android.content.Intent
import android.os.Looper
import com.zalvalor.ui.NavigationMainActivity
import com.zalvalor.ui.activity.ChangeMpinActivity
import com.zalvalor.ui.activity.ChangePasswordActivity
import com.zalvalor.ui.activity.ForgotPasswordOtpVerifyActivity
import com.zalvalor.ui.activity.LoginWithMpinActivity
import com.zalvalor.ui.activity.LoginWithUsernameActivity
import com.zalvalor.ui.activity.MpinPasswordChangedSuccessfullyActivity
import com.zalvalor.ui.activity.SplashActivity
import com.zalvalor.utils.AppPreference
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class LoginTest : AppTest() {
    /**
     * The same four boxes take both the MPIN and the one-time code.
     */
    private val otpBoxes = intArrayOf(R.id.edtOtpNumber1, R.id.edtOtpNumber2, R.id.edtOtpNumber3, R.id.edtOtpNumber4)

    @Before
    fun account() {
        server.addUser("Asha Rao", "asha", "9000000001", "abcde", "4321", DEVICE)
    }

    private fun loginWithMpin(mpin: String): LoginWithMpinActivity {
        // No button is pressed after typeDigits; the tests expect typing the last digit to submit.
        val login = start(Intent(app, LoginWithMpinActivity::class.java)) as LoginWithMpinActivity
        login.typeDigits(mpin, *otpBoxes)
        return login
    }

    @Test
    fun mpinLoginRefusesAWrongMpin() {
        val login = loginWithMpin("1111")
        // A wrong MPIN leaves the screen open with a message, so the right one can be typed on the
        // same screen.
        assertEquals("Invalid MPIN", dialogMessage())
        login.typeDigits("4321", *otpBoxes)
        next<NavigationMainActivity>()
        // A successful login stores the login flag and the MPIN used.
        assertTrue(AppPreference.getBooleanPreference(app, "isLogin"))
        assertEquals("4321", AppPreference.getStringPreference(app, "userMpin"))
    }

    @Test
    fun usernameAndPasswordLogin() {
        loginWithPassword("asha", "abcde")
        assertEquals(server.user("asha")!!.userId, AppPreference.getStringPreference(app, "userLoginId"))
    }

    @Test
    fun forgotMpinSetsANewOne() {
        // Permissions are granted before this flow; the password flow runs without them.
        grantPermissions()
        val login = start(Intent(app, LoginWithMpinActivity::class.java))
        login.click(R.id.btnForgotMpin)
        val verify = next<ForgotPasswordOtpVerifyActivity>()
        verify.typeDigits(server.lastOtp("9000000001"), *otpBoxes)
        val change = next<ChangeMpinActivity>()
        // Eight digits fill the four new and the four confirm boxes, 9753 in each.
        change.typeDigits("97539753", R.id.edtMpinNumber1, R.id.edtMpinNumber2, R.id.edtMpinNumber3,
            R.id.edtMpinNumber4, R.id.edtConfirmMpinNumber1, R.id.edtConfirmMpinNumber2,
            R.id.edtConfirmMpinNumber3, R.id.edtConfirmMpinNumber4)
        // After the change the app returns to the splash and then MPIN login, where the new MPIN
        // is accepted.
        next<SplashActivity>()
        next<LoginWithMpinActivity>().typeDigits("9753", *otpBoxes)
        next<NavigationMainActivity>()
    }

    @Test
    fun forgotPasswordSetsANewOne() {
        val login = start(Intent(app, LoginWithUsernameActivity::class.java))
        login.click(R.id.btnForgotPassword)
        val verify = next<ForgotPasswordOtpVerifyActivity>()
        verify.typeDigits(server.lastOtp("9000000001"), *otpBoxes)
        val change = next<ChangePasswordActivity>()
        change.type(R.id.etUserPass, "newpass")
        change.type(R.id.etUserConfirmPassword, "newpass")
        change.click(R.id.btnChangePassword)
        next<MpinPasswordChangedSuccessfullyActivity>()
        // Advancing the main looper by two seconds lets the success screen move on by itself to
        // username login.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        next<LoginWithUsernameActivity>()
        loginWithPassword("asha", "newpass")
    }
}

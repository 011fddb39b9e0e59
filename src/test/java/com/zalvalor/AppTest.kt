/*
 * Base class for the Robolectric tests: each test gets a fresh AppServer, points the app's remote
 * config at it, and drives screens through helpers. Robolectric does not run the activities the
 * app starts, so next() polls for the started intent and builds it with start(), keeping the
 * intent and controller for later results. waitFor() pumps the main looper in real time, so
 * replies from the server's threads get delivered. Subclasses add their own servers and config in
 * further @Before methods, which JUnit runs after startServer.
 */
package com.zalvalor

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import appserver.AppServer
import com.zalvalor.chat.ChatApplication
import com.zalvalor.constant.Constant
import com.zalvalor.ui.NavigationMainActivity
import com.zalvalor.ui.activity.LoginWithUsernameActivity
import org.junit.After
import org.junit.Assert.fail
import org.junit.Before
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowEnvironment

/**
 * The app on this machine: the server stand-in on a free port, remote config pointed at it, one
 * device id, and helpers that wait for the app's answers and open the screens it starts.
 */
abstract class AppTest {
    lateinit var server: AppServer

    /**
     * The intent of the screen that next() opened last.
     */
    var lastStarted: Intent? = null
    val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun startServer() {
        // The properties must be set before getRemoteConfigData is called, which is why the config
        // reload comes last; idling the main looper then runs whatever it posted.
        server = AppServer.start()
        System.setProperty("remote_config.base_url", server.url())
        System.setProperty("razorpay.webhook_url", server.url() + "razorpay/webhook")
        // Statics outlive a test in the same process, so a token left by an earlier login is
        // cleared.
        Constant.USER_TOKEN = ""
        // Every test reports the same device id, matching the device the server's users are seeded
        // with.
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, DEVICE)
        ShadowEnvironment.addExternalDir("storage")
        (app as ChatApplication).getRemoteConfigData()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @After
    fun stopServer() = server.stop()

    /**
     * Not called from startServer; a test that needs these runtime permissions grants them itself.
     */
    fun grantPermissions() {
        shadowOf(app).grantPermissions(
            Manifest.permission.READ_PHONE_STATE, Manifest.permission.RECORD_AUDIO,
            Manifest.permission.POST_NOTIFICATIONS, Manifest.permission.MANAGE_EXTERNAL_STORAGE
        )
    }

    /**
     * Runs the main thread until the condition holds, while replies come in from the server. A
     * request the server is slow to answer fails after 10 s and the app tries it again, so the
     * wait outlasts a few attempts.
     */
    fun waitFor(what: String, condition: () -> Boolean) {
        // 40 s covers four of the app's 10 s attempts.
        val end = System.currentTimeMillis() + 40_000
        // The condition is checked before the first idle, so one that already holds returns at
        // once; the sleep gives the server's threads time to answer.
        while (!condition()) {
            if (System.currentTimeMillis() > end) fail("Timed out waiting for $what")
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    /**
     * The app as the launcher starts it.
     */
    fun launch(): Activity {
        // The !! fails the test if the manifest declares no launcher activity.
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        return start(intent)
    }

    /**
     * The controller of the screen that start() opened last.
     */
    lateinit var controller: ActivityController<out Activity>

    fun start(intent: Intent): Activity {
        val screen = intent.component ?: throw AssertionError("Not a screen of the app: $intent")
        // setup() runs create, start, resume and visible, so the returned screen is laid out and
        // responds to clicks.
        controller = Robolectric.buildActivity(Class.forName(screen.className) as Class<out Activity>, intent).setup()
        return controller.get()
    }

    /**
     * Waits for the app to start a screen and opens it.
     */
    inline fun <reified T : Activity> next(): T {
        // nextStartedActivity removes the intent it returns, so the intent is saved in
        // lastStarted; tests later pass it to receiveResult as the request intent.
        waitFor("a screen to open") { shadowOf(app).nextStartedActivity?.also { lastStarted = it } != null }
        val screen = start(lastStarted!!)
        // The type check runs after start, so a wrong screen has still been created.
        if (screen !is T) fail("Expected ${T::class.simpleName} but ${screen.javaClass.simpleName} opened")
        return screen as T
    }

    /**
     * setText fires the field's TextWatchers as typing would, so digit rows move their focus, but
     * no key events are sent.
     */
    fun Activity.type(id: Int, text: String) = findViewById<TextView>(id).setText(text)

    fun Activity.click(id: Int) = findViewById<View>(id).performClick()

    /**
     * Types one digit into each box, as the user does in the OTP and MPIN rows.
     */
    fun Activity.typeDigits(digits: String, vararg boxes: Int) =
        boxes.forEachIndexed { i, id -> type(id, digits[i].toString()) }

    fun clickDialogButton(which: Int) {
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(which).performClick()
        // Idles so the button's handler runs before the test goes on.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Null until some toast has shown.
     */
    fun toast(): String? = ShadowToast.getTextOfLatestToast()

    /**
     * The message of the newest dialog, once one shows with a message.
     */
    fun dialogMessage(): String {
        var text: CharSequence? = null
        waitFor("a dialog") {
            val dialog: Dialog? = ShadowDialog.getLatestDialog()
            // Only a showing dialog with a standard message view counts, so a dismissed dialog or
            // a custom layout without android.R.id.message keeps the wait going.
            text = dialog?.takeIf { it.isShowing }?.findViewById<TextView>(android.R.id.message)?.text
            text != null
        }
        return text.toString()
    }

    fun loginWithPassword(username: String, password: String): NavigationMainActivity {
        val login = start(Intent(app, LoginWithUsernameActivity::class.java))
        login.type(R.id.etMobileNo, username)
        login.type(R.id.etUserPass, password)
        login.click(R.id.btnUsernameSignIn)
        // next() takes NavigationMainActivity from the return type; it fails if login opens
        // another screen and times out if none opens.
        return next()
    }

    companion object {
        /**
         * The device id written to ANDROID_ID; users seeded with it belong to this device.
         */
        const val DEVICE = "device0001"
    }
}

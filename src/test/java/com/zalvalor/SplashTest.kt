/*
 * Launches the app from its splash under Robolectric and checks where each server or configuration
 * state sends it. A fresh install goes through permissions to mobile entry, and a known device
 * goes to MPIN login. An old version or maintenance stops at a dialog, and a dead base URL makes
 * the splash fall back to the next one. Each test sets up the shared server and the
 * remote_config.* system properties before launch.
 */
package com.zalvalor

import android.app.Activity
import android.content.DialogInterface
import android.content.pm.PackageManager
import appserver.AppServer
import com.zalvalor.constant.Constant
import com.zalvalor.ui.activity.EnterMobileNoActivity
import com.zalvalor.ui.activity.LoginWithMpinActivity
import com.zalvalor.ui.activity.PermissionActivity
import com.zalvalor.utils.AppPreference
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SplashTest : AppTest() {
    @Test
    fun newInstallGrantsPermissionsAndGoesToMobileNumber() {
        val splash = launch()
        val permission = next<PermissionActivity>()
        permission.click(R.id.btnAllowAllAccess)
        // The allow button must first open the system permission request.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(app).nextStartedActivity.action)
        grantPermissions()
        val request = shadowOf(permission).lastRequestedPermission
        // Answers exactly the permissions the screen asked for, each one granted.
        permission.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            IntArray(request.requestedPermissions.size) { PackageManager.PERMISSION_GRANTED })
        assertEquals(Activity.RESULT_OK, shadowOf(permission).resultCode)
        // The permission screen's RESULT_OK is handed back to the splash, which then moves on.
        shadowOf(splash).receiveResult(lastStarted, Activity.RESULT_OK, null)
        next<EnterMobileNoActivity>()
        // The token kept in preferences must have reached the server under DEVICE.
        assertEquals(AppPreference.getStringPreference(app, Constant.FIREBASE_TOKEN), server.pushToken(DEVICE))
    }

    @Test
    fun knownDeviceGoesToMpinLogin() {
        server.addUser("Asha Rao", "asha", "9000000001", "secret1", "4321", DEVICE)
        grantPermissions()
        launch()
        next<LoginWithMpinActivity>()
        assertEquals(server.user("asha")!!.token, AppPreference.getStringPreference(app, "userToken"))
        assertTrue(AppPreference.getBooleanPreference(app, "IS_PROFILE_CREATED"))
    }

    @Test
    fun oldVersionIsAskedToUpdate() {
        // Expects this build's version to be below 6.
        server.setMinAppVersion(6)
        grantPermissions()
        launch()
        assertTrue(dialogMessage().isNotEmpty())
        assertTrue(shadowOf(app).peekNextStartedActivity() == null)
    }

    @Test
    fun maintenanceStopsAtTheSplash() {
        server.setMaintenance(true)
        grantPermissions()
        launch()
        assertTrue(dialogMessage().startsWith("Application Is Under Maintenance"))
    }

    @Test
    fun unreachableServerMovesToTheNextUrl() {
        val dead = stoppedServerUrl()
        // A stopped server first, then the live one, both unused.
        System.setProperty("remote_config.base_urls", """[{"url":"$dead","isUsed":false},{"url":"${server.url()}","isUsed":false}]""")
        try {
            grantPermissions()
            launch()
            next<EnterMobileNoActivity>()
            // The URL that answered is kept as prefBaseUrl.
            assertEquals(server.url(), AppPreference.getStringPreference(app, "prefBaseUrl"))
        } finally {
            // System properties live for the whole JVM, so this one is cleared for later tests.
            System.clearProperty("remote_config.base_urls")
        }
    }

    @Test
    fun unreachableServersCloseTheSplash() {
        System.setProperty("remote_config.base_url", stoppedServerUrl())
        grantPermissions()
        val splash = launch()
        dialogMessage()
        clickDialogButton(DialogInterface.BUTTON_POSITIVE)
        assertTrue(splash.isFinishing)
        assertFalse(AppPreference.getBooleanPreference(app, "IS_PROFILE_CREATED"))
    }

    /**
     * A URL whose server was stopped right after it started, so nothing answers there.
     */
    private fun stoppedServerUrl() = AppServer.start().also { it.stop() }.url()
}

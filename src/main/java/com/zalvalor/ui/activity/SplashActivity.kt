/*
 * Runs the launch screen: it loads remote config, makes sure a messaging token and the needed
 * permissions are in place, then registers the device with the server and sends the user to the
 * next screen. The chain starts in onCreate, which registers appLoadListener with ChatApplication
 * and asks it for remote config. On success, initRequiredApiCall goes through the token fetch (if
 * needed), the permission checks and updateFirebaseToken, in that order. The server's status then
 * decides which preferences are written, and init picks the next activity and finishes this one.
 */
package com.zalvalor.ui.activity

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.annotation.RequiresApi
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.RenderMode
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.dynamiclinks.PendingDynamicLinkData
import com.google.firebase.dynamiclinks.ktx.dynamicLinks
import com.google.firebase.ktx.Firebase
import com.google.firebase.messaging.FirebaseMessaging
import com.zalvalor.R
import com.zalvalor.chat.AppLoadListener
import com.zalvalor.chat.ChatApplication
import com.zalvalor.constant.Constant
import com.zalvalor.retrofit_provider.RetrofitApiClient
import com.zalvalor.retrofit_provider.RetrofitService
import com.zalvalor.retrofit_provider.WebResponse
import com.zalvalor.utils.Alerts
import com.zalvalor.utils.AppPreference
import com.zalvalor.utils.Helper
import java.io.IOException
import java.text.DecimalFormat
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Response

class SplashActivity : AppCompatActivity() {

    /**
     * Request code shared by the requestPermissions call in onEnablePermissionsClick and the check
     * in onRequestPermissionsResult, so only that request's result is handled.
     */
    private val requestMultiplePermission = 123
    /**
     * Rebuilt on every updateFirebaseToken call, so retries and later calls each use a fresh
     * client from RetrofitService.
     */
    var retrofitApiClient: RetrofitApiClient? = null

    /**
     * Runs only on API 23 and up, called from checkAndroidVersion. It either goes straight to
     * registration or hands off to PermissionActivity.
     */
    @RequiresApi(Build.VERSION_CODES.M)
    private fun checkPermission() {
        val phoneState =
            ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE)
        val recordAudio = ContextCompat.checkSelfPermission(
            this,
            Manifest.permission.RECORD_AUDIO
        )

        // PERMISSION_GRANTED is 0 and PERMISSION_DENIED is -1, so the sum equals 0 only when both
        // checks pass. For example, 0 + 0 = 0 passes, while 0 + (-1) = -1 fails. Notification and
        // storage access must also be allowed.
        if (phoneState + recordAudio == PackageManager.PERMISSION_GRANTED && (isPostNotificationPermitted() && (isStoragePermissionAllowed()))) {
            findViewById<AppCompatTextView>(R.id.tv_debug).text = "All is good"
            updateFirebaseToken(1)
        } else {
            findViewById<AppCompatTextView>(R.id.tv_debug).text =
                "Allow some permission for better experience"
            // The result comes back through onActivityResult with request code 108.
            dialogPermission()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only an OK result from PermissionActivity moves on to registration; any other result
        // leaves the splash screen waiting.
        if (requestCode == 108 && resultCode == Activity.RESULT_OK) updateFirebaseToken(1)
    }

    @RequiresApi(Build.VERSION_CODES.M)
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        // The indices follow the order of the array in onEnablePermissionsClick: 0 is
        // READ_PHONE_STATE, 2 is RECORD_AUDIO and 3 is WRITE_EXTERNAL_STORAGE.
        if (requestCode == requestMultiplePermission && grantResults.isNotEmpty()) {
            val readPhoneState = grantResults[0] == PackageManager.PERMISSION_GRANTED
            val recordAudio = grantResults[2] == PackageManager.PERMISSION_GRANTED
            val writeStorage = grantResults[3] == PackageManager.PERMISSION_GRANTED

            // On any denial, an indefinite snackbar offers an ENABLE action, which lets the user
            // ask again.
            if (readPhoneState && recordAudio && writeStorage) updateFirebaseToken(1)
            else Snackbar.make(findViewById(android.R.id.content), "Please Grant Permissions !", Snackbar.LENGTH_INDEFINITE)
                .setAction("ENABLE", SplashClickListener(this, 0)).show()
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    /**
     * Registered with ChatApplication in onCreate before getRemoteConfigData is called, so the
     * config result reaches this activity.
     */
    var appLoadListener: AppLoadListener = object : AppLoadListener {

        override fun onRemoteConfigLoaded() {
            initRequiredApiCall()
        }

        override fun onRemoteConfigFailed() {
            // Only an alert is shown here; nothing in this class retries the config load.
            Alerts.show(this@SplashActivity, "Failed to load the app")
        }
    }

    private fun initRequiredApiCall() {
        val firebaseToken = AppPreference.getStringPreference(this, Constant.FIREBASE_TOKEN)
        // With no stored messaging token, updateToken fetches one first, and its completion
        // callback continues to checkAndroidVersion. With a stored token, that step is skipped.
        if ((firebaseToken.isEmpty())) {
            updateToken()
        } else {
            checkAndroidVersion()
        }
    }


    private fun checkAndroidVersion() {
        // Below API 23 permissions are granted at install, so registration starts at once. It is
        // posted to the main thread because it updates views.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) checkPermission()
        else runOnUiThread { updateFirebaseToken(1) }
    }

    private fun dialogPermission() {
        val intent = Intent(this, PermissionActivity::class.java)
        startActivityForResult(intent, 108)
    }

    private fun getFormattedSpeed(speedInKb: Int): String {
        val formatter = DecimalFormat("0.00")
        val kb = speedInKb / 1024.0
        val mb = speedInKb / (1024.0 * 1024.0)
        val gb = speedInKb / (1024.0 * 1024.0 * 1024.0)

        return when {
            gb > 1 -> formatter.format(gb) + " TB"
            mb > 1 -> formatter.format(mb) + " GB"
            kb > 1 -> formatter.format(kb) + " MB"
            else -> formatter.format(speedInKb.toDouble()) + " KB"
        }
    }

    // Flags whether the app was opened through a chat support dynamic link
    private fun handleDeepLink() {
        // Reset first so that only a link resolved during this launch can set the flag to true.
        AppPreference.setBooleanPreference(this@SplashActivity, "isIntentForChatSupport", false)
        Firebase.dynamicLinks.getDynamicLink(intent)
            .addOnSuccessListener(this, SplashTaskListener(this))
            .addOnFailureListener(this, SplashTaskListener(this))
    }

    /**
     * Clears any leftover isLogin flag. It then opens mobile number entry when no profile is
     * marked as created, or the MPIN login otherwise, and finishes the splash so back does not
     * return to it.
     */
    internal fun init() {
        findViewById<AppCompatTextView>(R.id.tv_debug).text = "Initializing..."
        if (AppPreference.getBooleanPreference(this, "isLogin"))
            AppPreference.setBooleanPreference(this, "isLogin", false)
        startActivity(
            if (!AppPreference.getBooleanPreference(this, "IS_PROFILE_CREATED"))
                Intent(this, EnterMobileNoActivity::class.java)
            else Intent(this, LoginWithMpinActivity::class.java)
        )
        finish()
    }

    private fun isPostNotificationPermitted(): Boolean {
        Log.d("SplashAct", "Come to post permission!")
        // Notification posting needs a runtime grant only from API 33 on; on older versions it
        // counts as permitted.
        if (Build.VERSION.SDK_INT >= 33) {
            Log.d("SplashAct", "Come to post permission! Android 13")
            if (ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.POST_NOTIFICATIONS
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                Log.d("SplashAct", "Come to post permission! Granted")
                return true
            } else {
                Log.d("SplashAct", "Come to post permission! Not Granted")
                return false
            }
        }
        return true
    }

    /**
     * From API 30 this requires the all-files access state. On older versions both the read and
     * write storage permissions must be granted.
     */
    private fun isStoragePermissionAllowed() = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        Environment.isExternalStorageManager()
    } else {
        ContextCompat.checkSelfPermission(
            this,
            Manifest.permission.READ_EXTERNAL_STORAGE
        ) == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                ) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * Sends deviceId, a fixed appVersion and the stored messaging token as a JSON body, for
     * example {"deviceId":"…","appVersion":5,"token":"…"}. The attempt count goes to
     * getServerResponse so a retry carries its number forward.
     */
    internal fun updateFirebaseToken(attempt: Int) {
        retrofitApiClient = RetrofitService.getRetrofit(this)
        val deviceId = Helper(this).getDeviceId()
        // The device id is stored before the request, so it is saved whatever the server replies.
        AppPreference.setStringPreference(this, Constant.DEVICE_ID, deviceId)
        val strEntity = JSONObject().put("deviceId", deviceId)
            .put("appVersion", 5)
            .put("token", AppPreference.getStringPreference(this, Constant.FIREBASE_TOKEN)).toString()
        val body: RequestBody = strEntity.toRequestBody(Constant.MEDIA_TYPE_JSON_UTF8)
        findViewById<AppCompatTextView>(R.id.tv_debug).text = "Loading..."
        RetrofitService.getServerResponse(
            this, null,
            retrofitApiClient?.updateFirebaseToken(body),
            object : WebResponse(this) {

                override fun onResponseSuccess(result: Response<*>) {
                    try {
                        val jsonRespRender: String
                        // The body is read once as a string. A JSON parse error or an IO error
                        // while reading is caught below and sent to onResponseFailed.
                        val objResponse = JSONObject(
                            (result.body() as ResponseBody?)?.string()
                        )
                        findViewById<AppCompatTextView>(R.id.tv_debug).text = "Ready to go"
                        jsonRespRender = objResponse.toString()
                        // A second object is parsed from the same text. The status-4 dialog
                        // callback below reads name and mpinGen from objResponse instead.
                        val jsonMainNode = JSONObject(jsonRespRender)
                        // Status 1 stores the session and profile state. Status 4 asks for an app
                        // update. Any other nonzero status shows a maintenance alert. Status 0
                        // clears the profile flag. Only 1 and 0 reach init directly.
                        if (jsonMainNode.getInt("status") == 1) {
                            val cToken = jsonMainNode.getString("token")
                            val name = jsonMainNode.optString("name")
                            val IsMpGen = jsonMainNode.optInt("mpinGen")

                            // An mpinGen of 0 marks the MPIN as generated and selects MPIN login,
                            // unless username login is already chosen; any other value clears both
                            // flags.
                            if (IsMpGen == 0) {
                                AppPreference.setBooleanPreference(
                                    this@SplashActivity,
                                    "IsMpinGenerate",
                                    true
                                )
                                AppPreference.setBooleanPreference(
                                    this@SplashActivity,
                                    "isLoginWithMpin",
                                    true
                                )
                                if (AppPreference.getBooleanPreference(
                                        this@SplashActivity,
                                        "isLoginWithUsername"
                                    )
                                ) {
                                    AppPreference.setBooleanPreference(
                                        this@SplashActivity,
                                        "isLoginWithMpin",
                                        false
                                    )
                                }
                            } else {
                                AppPreference.setBooleanPreference(
                                    this@SplashActivity,
                                    "IsMpinGenerate",
                                    false
                                )
                                AppPreference.setBooleanPreference(
                                    this@SplashActivity,
                                    "isLoginWithMpin",
                                    false
                                )
                            }
                            AppPreference.setStringPreference(
                                this@SplashActivity, "userLoginUserName", name
                            )

                            AppPreference.setStringPreference(
                                this@SplashActivity,
                                "userToken",
                                cToken
                            )
                            // The token is kept both in preferences and in Constant.USER_TOKEN so
                            // in-process code can read it without a preference lookup.
                            Constant.USER_TOKEN = cToken
                            AppPreference.setBooleanPreference(
                                this@SplashActivity,
                                "IS_PROFILE_CREATED",
                                true
                            )
                        } else if (jsonMainNode.getInt("status") == 4) {
                            val message: String? = jsonMainNode.optString("message")
                            val link: String? = jsonMainNode.optString("appLink")
                            val forceStatus = jsonMainNode.optBoolean("forceStatus")
                            // The lambda runs when the user acts on the update dialog. Only then
                            // are the profile preferences written and init called.
                            Alerts.AlertDialogUpdateApp(
                                this@SplashActivity,
                                this@SplashActivity,
                                message,
                                link,
                                forceStatus
                            ) { _: View? ->
                                val name = objResponse.optString("name")
                                val mpinGen = objResponse.optInt("mpinGen")
                                // This branch writes the same MPIN and name preferences as status
                                // 1, but it stores no session token.
                                if (name != null) {
                                    if (mpinGen == 0) {
                                        AppPreference.setBooleanPreference(
                                            this@SplashActivity,
                                            "IsMpinGenerate",
                                            true
                                        )
                                        AppPreference.setBooleanPreference(
                                            this@SplashActivity,
                                            "isLoginWithMpin",
                                            true
                                        )
                                        if (AppPreference.getBooleanPreference(
                                                this@SplashActivity,
                                                "isLoginWithUsername"
                                            )
                                        ) {
                                            AppPreference.setBooleanPreference(
                                                this@SplashActivity,
                                                "isLoginWithMpin",
                                                false
                                            )
                                        }
                                    } else {
                                        AppPreference.setBooleanPreference(
                                            this@SplashActivity,
                                            "IsMpinGenerate",
                                            false
                                        )
                                        AppPreference.setBooleanPreference(
                                            this@SplashActivity,
                                            "isLoginWithMpin",
                                            false
                                        )
                                    }
                                    AppPreference.setStringPreference(
                                        this@SplashActivity, "userLoginUserName", name
                                    )
                                    AppPreference.setBooleanPreference(
                                        this@SplashActivity,
                                        "IS_PROFILE_CREATED",
                                        true
                                    )
                                } else {
                                    AppPreference.setBooleanPreference(
                                        this@SplashActivity,
                                        "IS_PROFILE_CREATED",
                                        false
                                    )
                                }
                                init()
                            }
                            // Returns so that init does not run until the update dialog's callback
                            // calls it.
                            return
                        } else if (jsonMainNode.getInt("status") != 0) {
                            Alerts.AlertDialogFailAppClose(
                                this@SplashActivity, this@SplashActivity,
                                "Application Is Under Maintenance.\nPlease Comeback After Sometime\nThank You :)"
                            )
                            // The maintenance alert ends the flow here, with no navigation.
                            return
                        } else
                            AppPreference.setBooleanPreference(
                                this@SplashActivity,
                                "IS_PROFILE_CREATED",
                                false
                            )
                        // Reached for status 1 and status 0. It picks the next screen from the
                        // IS_PROFILE_CREATED value just written.
                        init()
                    } catch (e: JSONException) {
                        e.printStackTrace()
                        onResponseFailed("Failed to load app")
                    } catch (e: IOException) {
                        e.printStackTrace()
                        onResponseFailed("Failed to load app")
                    }
                }

                override fun onResponseFailed(error: String) {
                    findViewById<AppCompatTextView>(R.id.tv_debug).text = "Failed to load app"
                    // Click code 1 on SplashClickListener is tied to this server error alert.
                    Alerts.serverError(
                        this@SplashActivity, error, SplashClickListener(this@SplashActivity, 1)
                    )

                }

                override fun retryHandler(attempt: Int) {
                    // Restarts the whole request with the retry number supplied by the caller, and
                    // builds a new client and body.
                    updateFirebaseToken(attempt)
                }
            }, attempt
        )
    }

    private fun updateToken () {
        findViewById<AppCompatTextView>(R.id.tv_debug).text = "Waking up..."
        // The listener is cast so it fits the String-typed token task; completion arrives in
        // onFirebaseTokenComplete.
        @Suppress("UNCHECKED_CAST")
        FirebaseMessaging.getInstance().token.addOnCompleteListener(SplashTaskListener(this) as OnCompleteListener<String>)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)
        // The deep link is resolved alongside the config load, and its result is written only to
        // the isIntentForChatSupport preference.
        handleDeepLink()
        findViewById<LottieAnimationView>(R.id.lottieAnimation).enableMergePathsForKitKatAndAbove(true)
        findViewById<LottieAnimationView>(R.id.lottieAnimation).renderMode = RenderMode.HARDWARE
        val myAnim: Animation = AnimationUtils.loadAnimation(this, R.anim.blink)
        findViewById<AppCompatImageView>(R.id.iv_logo).startAnimation(myAnim)
        // Reports saved after a crash on the previous run are sent now, not left for a later
        // launch.
        if (FirebaseCrashlytics.getInstance().didCrashOnPreviousExecution()) {
            FirebaseCrashlytics.getInstance().sendUnsentReports()
        }
        val mFlagsForStatusBar = WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
        // FLAG_LAYOUT_NO_LIMITS lets the layout extend under the system bars.
        window.setFlags(mFlagsForStatusBar, mFlagsForStatusBar)
        findViewById<AppCompatTextView>(R.id.tv_version).text = "App Version : 1.4"
        (applicationContext as ChatApplication).setAppLoadListener(appLoadListener)
        (applicationContext as ChatApplication).getRemoteConfigData()
    }

    companion object {
        @JvmStatic
        fun openNextScreen(activity: SplashActivity) = activity.init()

        @JvmStatic
        fun onEnablePermissionsClick(activity: SplashActivity, view: View?) {
            // The order of this array fixes the result indices that onRequestPermissionsResult
            // reads.
            activity.requestPermissions(
                arrayOf(
                    Manifest.permission.READ_PHONE_STATE,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.RECORD_AUDIO,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                ), activity.requestMultiplePermission
            )
        }

        @JvmStatic
        fun onTokenErrorAlertOkClick(activity: SplashActivity, view: View?) {
            activity.finish()
        }

        @JvmStatic
        fun onFirebaseTokenComplete(activity: SplashActivity, task: Task<*>) {
            if (task.isSuccessful) {
                // The token task yields a String; once stored, later launches skip the fetch in
                // initRequiredApiCall.
                AppPreference.setStringPreference(activity, Constant.FIREBASE_TOKEN, task.result as String)
                activity.findViewById<AppCompatTextView>(R.id.tv_debug).text = "Hello User :)"
                activity.checkAndroidVersion()
            } else {
                Log.w("FirebaseMessageService", "getInstanceId failed", task.exception)
                // On failure the flow stops at this message; no permission check or registration
                // follows.
                activity.findViewById<AppCompatTextView>(R.id.tv_debug).text = "Can't wakeup :("
            }
        }

        @JvmStatic
        fun onDynamicLinkFailure(activity: SplashActivity, e: Exception) {
            Log.w(activity.javaClass.simpleName, "getDynamicLink:onFailure", e)
        }

        @JvmStatic
        fun onDynamicLinkSuccess(activity: SplashActivity, pendingDynamicLinkData: PendingDynamicLinkData?) {
            if (pendingDynamicLinkData != null) {
                // For a link whose last path segment is, say, "chat" or "livechat", this gives
                // true. A null link or path gives null, which is stored as false.
                val isInitiatedByChatSupport = pendingDynamicLinkData.link
                    ?.lastPathSegment?.contains("chat")
                AppPreference.setBooleanPreference(
                    activity, "isIntentForChatSupport",
                    isInitiatedByChatSupport ?: false
                )
            }
        }
    }
}

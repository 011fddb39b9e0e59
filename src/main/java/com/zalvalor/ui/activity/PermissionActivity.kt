/*
 * Collects the runtime permissions for this Android version, then (from API 30) all-files access,
 * and finishes with RESULT_OK once both are in place. requestMissing drives these steps in order.
 * It is re-entered from the permission result, the all-files settings result, the retry dialog and
 * the allow button. Permissions denied for good replace the request group with a settings panel;
 * other denials show a retry-or-exit dialog.
 */
package com.zalvalor.ui.activity

import android.Manifest
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.Settings
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.zalvalor.R
import com.zalvalor.databinding.ActivityPermissionBinding
import com.zalvalor.utils.BaseActivity

/**
 * Asks for the permissions the splash checks and answers RESULT_OK once all are granted.
 */
class PermissionActivity : BaseActivity() {
    /**
     * These request codes tell the runtime-permission result apart from the all-files settings
     * result.
     */
    private val requestPermissionsCode = 109
    private val requestAllFilesAccess = 110
    lateinit var binding: ActivityPermissionBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_permission)
        // The notification row applies only from API 33, where POST_NOTIFICATIONS is a runtime
        // permission.
        if (Build.VERSION.SDK_INT < 33) binding.groupNotificationPermission.visibility = View.GONE
        binding.btnAllowAllAccess.setOnClickListener(PermissionClickListener(this, 0))
        binding.btnBack.setOnClickListener(PermissionClickListener(this, 1))
        binding.btnOpenSettings.setOnClickListener(PermissionClickListener(this, 2))
    }

    override fun onResume() {
        super.onResume()
        // Coming back from the settings screen with everything granted ends this screen.
        if (missingPermissions().isEmpty() && isStorageAllowed()) finishGranted()
    }

    /**
     * Builds the list for the running version: phone state and audio always, notifications from
     * API 33, and the two storage permissions only below API 30, where storage is still a runtime
     * grant.
     */
    private fun runtimePermissions(): List<String> {
        val permissions = mutableListOf(Manifest.permission.READ_PHONE_STATE, Manifest.permission.RECORD_AUDIO)
        if (Build.VERSION.SDK_INT >= 33) permissions.add(Manifest.permission.POST_NOTIFICATIONS)
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE)
            permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }
        return permissions
    }

    /**
     * Returns, in the same order, the permissions not yet granted; an empty list means the runtime
     * step is done.
     */
    private fun missingPermissions() = runtimePermissions().filter {
        ContextCompat.checkSelfPermission(this, it) != PackageManager.PERMISSION_GRANTED
    }

    /**
     * From API 30 storage is all-files access, granted on its own settings screen.
     */
    private fun isStorageAllowed() =
        Build.VERSION.SDK_INT < Build.VERSION_CODES.R || Environment.isExternalStorageManager()

    /**
     * Takes one step at a time: runtime permissions first, then the all-files settings screen, and
     * it finishes only when neither is missing. Each result callback calls back in to take the
     * next step.
     */
    private fun requestMissing() {
        val missing = missingPermissions()
        when {
            missing.isNotEmpty() -> ActivityCompat.requestPermissions(this, missing.toTypedArray(), requestPermissionsCode)
            // The package URI opens the all-files screen for this app directly.
            !isStorageAllowed() -> startActivityForResult(
                Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, Uri.parse("package:$packageName")),
                requestAllFilesAccess
            )
            else -> finishGranted()
        }
    }

    private fun finishGranted() {
        // RESULT_OK lets the screen that started this one for a result carry on.
        setResult(Activity.RESULT_OK)
        finish()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Results for other request codes are left to the base class.
        if (requestCode != requestPermissionsCode) return
        val denied = missingPermissions()
        when {
            // All runtime permissions are granted, so requestMissing is re-entered and the storage
            // step, or the finish, follows.
            denied.isEmpty() -> requestMissing()
            // A permission denied for good can only be granted in the app's settings.
            denied.none { ActivityCompat.shouldShowRequestPermissionRationale(this, it) } -> {
                binding.groupPermissions.visibility = View.GONE
                binding.llSettings.visibility = View.VISIBLE
            }
            else -> AlertDialog.Builder(this)
                .setTitle(R.string.permission_required)
                .setMessage(R.string.permission_denied_message)
                .setCancelable(false)
                .setPositiveButton(R.string.retry, PermissionDialogListener(this, 1))
                .setNegativeButton(R.string.exit, PermissionDialogListener(this, 0))
                .show()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // If the user comes back still without all-files access, the screen stays as it was and
        // allow can be pressed again.
        if (requestCode == requestAllFilesAccess && isStorageAllowed()) requestMissing()
    }

    companion object {
        @JvmStatic
        fun onAllowAllAccessClick(activity: PermissionActivity, view: View?) = activity.requestMissing()

        @JvmStatic
        fun onBackButtonClick(activity: PermissionActivity, view: View?) = activity.finish()

        @JvmStatic
        fun onOpenSettingsClick(activity: PermissionActivity, view: View?) {
            activity.startActivity(
                Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:${activity.packageName}"))
            )
        }

        @JvmStatic
        fun onDeniedDialogExitClick(activity: PermissionActivity, dialog: DialogInterface, which: Int) = activity.finish()

        @JvmStatic
        fun onDeniedDialogRetryClick(activity: PermissionActivity, dialog: DialogInterface, which: Int) =
            activity.requestMissing()
    }
}

/*
 * Shows the message passed in by the previous screen, if there is one, then posts ActivityRunnable
 * case 1 on the main thread after two seconds. navigateToLogin starts the username login in a
 * cleared task, so no earlier screen stays behind it, and then finishes this one.
 */
package com.zalvalor.ui.activity

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import com.google.android.material.textview.MaterialTextView
import com.zalvalor.R

/**
 * Confirms a changed password for a moment, then opens the login.
 */
class MpinPasswordChangedSuccessfullyActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_mpin_password_changed_successfully)
        // Without the extra, the layout's own text stays.
        intent.getStringExtra("message")?.let { findViewById<MaterialTextView>(R.id.tvMessage).text = it }
        Handler(Looper.getMainLooper()).postDelayed(ActivityRunnable(this, 1), 2000)
    }

    companion object {
        @JvmStatic
        fun navigateToLogin(activity: MpinPasswordChangedSuccessfullyActivity) {
            activity.startActivity(Intent(activity, LoginWithUsernameActivity::class.java)
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
            activity.finish()
        }
    }
}

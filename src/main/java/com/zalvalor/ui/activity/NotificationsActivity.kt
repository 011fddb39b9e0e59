/*
 * Hosts BroadCastFragment in flNotifications under a back arrow wired through
 * ActivityClickListener case 6. The companion handler finishes the screen.
 */
package com.zalvalor.ui.activity

import android.os.Bundle
import android.view.View
import com.zalvalor.R
import com.zalvalor.ui.fragment.BroadCastFragment
import com.zalvalor.utils.BaseActivity

/**
 * The notifications list on a screen of its own, opened from the bell and the menu.
 */
class NotificationsActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_notifications)
        findViewById<View>(R.id.ivBack).setOnClickListener(ActivityClickListener(this, 6))
        // The guard keeps the fragment that a recreated activity restores, instead of replacing
        // it.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().replace(R.id.flNotifications, BroadCastFragment()).commit()
        }
    }

    companion object {
        @JvmStatic
        fun onBackButtonClick(activity: NotificationsActivity, view: View?) {
            activity.finish()
        }
    }
}

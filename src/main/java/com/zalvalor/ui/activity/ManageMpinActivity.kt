/*
 * Offers one action: the update button opens GenerateUpdateMpinActivity and keeps this screen
 * beneath it. The back arrow goes through ActivityClickListener case 3, and the companion's
 * handler finishes the screen.
 */
package com.zalvalor.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.zalvalor.R
import com.zalvalor.utils.BaseActivity

/**
 * The MPIN entry of the menu: opens its generation or change.
 */
class ManageMpinActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_manage_mpin)
        findViewById<View>(R.id.ivBack).setOnClickListener(ActivityClickListener(this, 3))
        findViewById<View>(R.id.btnUpdateMpin).setOnClickListener {
            startActivity(Intent(this, GenerateUpdateMpinActivity::class.java))
        }
    }

    companion object {
        @JvmStatic
        fun onBackButtonClick(activity: ManageMpinActivity, view: View?) {
            activity.finish()
        }
    }
}

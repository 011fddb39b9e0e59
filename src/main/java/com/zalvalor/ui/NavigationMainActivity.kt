package com.zalvalor.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.google.android.material.textview.MaterialTextView
import com.zalvalor.R
import com.zalvalor.chat.ui.ChatBoardActivity
import com.zalvalor.ui.activity.GenerateUpdateMpinActivity
import com.zalvalor.ui.activity.MyBidsActivity
import com.zalvalor.ui.activity.SumitIdeaActivity
import com.zalvalor.ui.fragment.VideoLanguagesFragment
import com.zalvalor.ui.fragment.FundsFragment
import com.zalvalor.ui.activity.JackpotDashBoardActivity
import com.zalvalor.ui.activity.StarlineDashboardActivity
import com.zalvalor.utils.AppPreference
import com.zalvalor.utils.BaseActivity
import com.zalvalor.utils.LogoutUser

/**
 * The main screen after login: greets the user and holds the account menu.
 */
class NavigationMainActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_navigation_main)
        findViewById<MaterialTextView>(R.id.tvWelcome).text = intent.getStringExtra("welcome_message")
            .takeUnless { it.isNullOrEmpty() }
            ?: getString(R.string.welcome_user, AppPreference.getStringPreference(this, "userLoginFullName"))
        findViewById<View>(R.id.btnManageMpin).setOnClickListener {
            startActivity(Intent(this, GenerateUpdateMpinActivity::class.java))
        }
        findViewById<View>(R.id.btnMyHistory).setOnClickListener {
            startActivity(Intent(this, MyBidsActivity::class.java))
        }
        findViewById<View>(R.id.btnChat).setOnClickListener {
            startActivity(Intent(this, ChatBoardActivity::class.java))
        }
        findViewById<View>(R.id.btnVideos).setOnClickListener {
            supportFragmentManager.beginTransaction().replace(R.id.mainContainer, VideoLanguagesFragment()).commit()
        }
        findViewById<View>(R.id.btnSubmitIdea).setOnClickListener {
            startActivity(Intent(this, SumitIdeaActivity::class.java))
        }
        findViewById<View>(R.id.btnFunds).setOnClickListener {
            supportFragmentManager.beginTransaction().replace(android.R.id.content, FundsFragment())
                .addToBackStack(null).commit()
        }
        findViewById<View>(R.id.btnStarline).setOnClickListener {
            startActivity(Intent(this, StarlineDashboardActivity::class.java))
        }
        findViewById<View>(R.id.btnJackpot).setOnClickListener {
            startActivity(Intent(this, JackpotDashBoardActivity::class.java))
        }
        findViewById<View>(R.id.btnLogout).setOnClickListener { LogoutUser().logout(this) }
    }
}

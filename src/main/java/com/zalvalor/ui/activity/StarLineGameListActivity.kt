/*
 * Shows a menu of Starline bet types for one provider and passes the chosen type on to
 * StarlineGameActivity. onCreate reads the provider from the launching Intent and shows its name
 * in the title. It gives each tile, and the back arrow, its own StarLineGameListClickListener
 * built with this activity and a distinct integer. Each companion method takes the activity and
 * sends a fixed label to openActivity, which relies on the provider already read in onCreate.
 */
package com.zalvalor.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout

import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.textview.MaterialTextView
import com.zalvalor.R
import com.zalvalor.ui.fragment.startline_game_fragment.modal.Result
import com.zalvalor.utils.BaseActivity

class StarLineGameListActivity : BaseActivity() {

    /**
     * Set only in onCreate from the "PROVIDER" extra. It stays null if the launcher passed none,
     * and is forwarded as-is to the next screen.
     */
    var gameProvider: Result? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_starline_game_list)
        setSupportActionBar(findViewById<MaterialToolbar>(R.id.toolbar))
        // Hides the toolbar's built-in title so that only tvStarlineTitle shows a heading.
        supportActionBar?.setDisplayShowTitleEnabled(false)
        findViewById<AppCompatImageView>(R.id.ivBack).setOnClickListener(StarLineGameListClickListener(this, 8))
        gameProvider = intent.getParcelableExtra("PROVIDER")
        // If no provider was passed, the Kotlin string template puts the literal text "null" after
        // the dash.
        findViewById<MaterialTextView>(R.id.tvStarlineTitle).text =
                "Fun Starline Dashboard - ${gameProvider?.providerName}"
        findViewById<ConstraintLayout>(R.id.clSingleDigit).setOnClickListener(StarLineGameListClickListener(this, 0))
        findViewById<ConstraintLayout>(R.id.clSinglePana).setOnClickListener(StarLineGameListClickListener(this, 1))
        findViewById<ConstraintLayout>(R.id.clSpDpTp).setOnClickListener(StarLineGameListClickListener(this, 2))
        findViewById<ConstraintLayout>(R.id.clSpMotor).setOnClickListener(StarLineGameListClickListener(this, 3))
        findViewById<ConstraintLayout>(R.id.clDoublePana).setOnClickListener(StarLineGameListClickListener(this, 4))
        findViewById<ConstraintLayout>(R.id.clTriplePana).setOnClickListener(StarLineGameListClickListener(this, 5))
        findViewById<ConstraintLayout>(R.id.clDpMotor).setOnClickListener(StarLineGameListClickListener(this, 6))
        findViewById<ConstraintLayout>(R.id.clTwoDigitPanel).setOnClickListener(StarLineGameListClickListener(this, 7))
    }

    /**
     * Sends the same "PROVIDER" value forward together with a "FROM" label. The fixed strings in
     * the companion methods are the only values passed here.
     */
    private fun openActivity(from: String) {
        val i = Intent(this, StarlineGameActivity::class.java)
        i.putExtra("PROVIDER", gameProvider)
        i.putExtra("FROM", from)
        startActivity(i)
    }

    companion object {
        /**
         * JvmStatic makes these companion methods callable as static methods from Java. None of
         * them reads its view argument.
         */
        @JvmStatic
        fun onSingleDigitClick(activity: StarLineGameListActivity, view: View) {
            activity.openActivity("Single Digit")
        }

        @JvmStatic
        fun onSinglePanaClick(activity: StarLineGameListActivity, view: View) {
            activity.openActivity("Single Pana")
        }

        @JvmStatic
        fun onSpDpTpClick(activity: StarLineGameListActivity, view: View) {
            activity.openActivity("SP DP TP")
        }

        @JvmStatic
        fun onSpMotorClick(activity: StarLineGameListActivity, view: View) {
            activity.openActivity("SP MOTOR")
        }

        @JvmStatic
        fun onDoublePanaClick(activity: StarLineGameListActivity, view: View) {
            activity.openActivity("Double Pana")
        }

        @JvmStatic
        fun onTriplePanaClick(activity: StarLineGameListActivity, view: View) {
            activity.openActivity("Triple Pana")
        }

        @JvmStatic
        fun onDpMotorClick(activity: StarLineGameListActivity, view: View) {
            activity.openActivity("DP MOTOR")
        }

        @JvmStatic
        fun onTwoDigitPanelClick(activity: StarLineGameListActivity, view: View) {
            activity.openActivity("Two Digit Panel")
        }

        /**
         * Calls onBackPressed, so the back arrow acts like the system back key.
         */
        @JvmStatic
        fun onBackButtonClick(activity: StarLineGameListActivity, view: View) {
            activity.onBackPressed()
        }
    }
}

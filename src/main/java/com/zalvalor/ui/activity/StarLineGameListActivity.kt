package com.zalvalor.ui.activity

import android.content.Intent
import android.os.Bundle

import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout

import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.textview.MaterialTextView
import com.zalvalor.R
import com.zalvalor.ui.fragment.startline_game_fragment.modal.Result
import com.zalvalor.utils.BaseActivity

class StarLineGameListActivity : BaseActivity() {

    var gameProvider: Result? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_starline_game_list)
        setSupportActionBar(findViewById<MaterialToolbar>(R.id.toolbar))
        // The toolbar title is hidden because tvStarlineTitle shows the heading instead.
        supportActionBar?.setDisplayShowTitleEnabled(false)
        findViewById<AppCompatImageView>(R.id.ivBack).setOnClickListener { onBackPressed() }
        // This is null when the launching intent has no PROVIDER extra, and the string template
        // below then prints the word null.
        gameProvider = intent.getParcelableExtra("PROVIDER")
        findViewById<MaterialTextView>(R.id.tvStarlineTitle).text =
                "Fun Starline Dashboard - ${gameProvider?.providerName}"
        findViewById<ConstraintLayout>(R.id.clSingleDigit).setOnClickListener {
            openActivity("Single Digit")
        }
        findViewById<ConstraintLayout>(R.id.clSinglePana).setOnClickListener {
            openActivity("Single Pana")
        }
        findViewById<ConstraintLayout>(R.id.clSpDpTp).setOnClickListener { openActivity("SP DP TP") }
        findViewById<ConstraintLayout>(R.id.clSpMotor).setOnClickListener { openActivity("SP MOTOR") }
        findViewById<ConstraintLayout>(R.id.clDoublePana).setOnClickListener {
            openActivity("Double Pana")
        }
        findViewById<ConstraintLayout>(R.id.clTriplePana).setOnClickListener {
            openActivity("Triple Pana")
        }
        findViewById<ConstraintLayout>(R.id.clDpMotor).setOnClickListener { openActivity("DP MOTOR") }
        findViewById<ConstraintLayout>(R.id.clTwoDigitPanel).setOnClickListener {
            openActivity("Two Digit Panel")
        }
    }

    /**
     * Each tile passes its label as the FROM extra, so the exact spelling and case of these
     * strings is what StarlineGameActivity receives. The provider is passed on under the same
     * PROVIDER key it was read from.
     */
    private fun openActivity(from: String) {
        val i = Intent(this, StarlineGameActivity::class.java)
        i.putExtra("PROVIDER", gameProvider)
        i.putExtra("FROM", from)
        startActivity(i)
    }
}

package com.zalvalor.ui.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.textview.MaterialTextView
import com.zalvalor.R
import com.zalvalor.ui.fragment.jackpot_fragments.modal.Result
import com.zalvalor.utils.BaseActivity

class JackpotGameListActivity : BaseActivity() {

    var gameProvider: Result? = null

    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_jackpot_game_list)

        val toolbar: MaterialToolbar = findViewById(R.id.toolbar)
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        findViewById<AppCompatImageView>(R.id.ivBack).setOnClickListener { onBackPressed() }


        gameProvider = intent.getParcelableExtra("PROVIDER")
        findViewById<MaterialTextView>(R.id.tvJackpotTitle).text =
            "Fun Jodi Dashboard - ${gameProvider?.providerName}"

        findViewById<ConstraintLayout>(R.id.clJodiJackpot).setOnClickListener { openActivity("Jodi Jackpot") }
        findViewById<ConstraintLayout>(R.id.clRedBracketjackpot).setOnClickListener { openActivity("Red Bracket Jackpot") }
        findViewById<ConstraintLayout>(R.id.clDigitBasedJackpot).setOnClickListener { openActivity("Digit Based Jackpot") }
        findViewById<ConstraintLayout>(R.id.clGroupJackpot).setOnClickListener { openActivity("Group Jodi Jackpot") }
    }


    private fun openActivity(from: String) =
        startActivity(
            Intent(this, JackpotGameActivity::class.java)
                .putExtra("FROM", from)
                .putExtra("PROVIDER", gameProvider)
        )

}

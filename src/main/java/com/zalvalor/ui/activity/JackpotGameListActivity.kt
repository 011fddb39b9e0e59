/*
 * Shows the four jackpot game types for one provider and opens the game screen for the type the
 * user picks. onCreate reads the provider from the launching intent into gameProvider before any
 * tile can be tapped. openActivity then passes that provider on under the same "PROVIDER" key,
 * even if it is null, together with a "FROM" label that names the chosen game type.
 */
package com.zalvalor.ui.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.textview.MaterialTextView
import com.zalvalor.R
import com.zalvalor.ui.fragment.jackpot_fragments.modal.Result
import com.zalvalor.utils.BaseActivity

class JackpotGameListActivity : BaseActivity() {

    /**
     * Null until onCreate reads the intent, and stays null if the launcher sent no "PROVIDER"
     * extra.
     */
    var gameProvider: Result? = null

    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_jackpot_game_list)

        val toolbar: MaterialToolbar = findViewById(R.id.toolbar)
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        // The back arrow uses the same listener class as the game tiles; the integer second
        // argument is what tells the instances apart.
        findViewById<AppCompatImageView>(R.id.ivBack).setOnClickListener(JackpotGameListClickListener(this, 4))


        gameProvider = intent.getParcelableExtra("PROVIDER")
        findViewById<MaterialTextView>(R.id.tvJackpotTitle).text =
            "Fun Jodi Dashboard - ${gameProvider?.providerName}"

        // Each tile gets its own listener carrying an index from 0 to 3, in the same order as the
        // four onXGameClick helpers below: Jodi, Red Bracket, Digit Based, Group.
        findViewById<ConstraintLayout>(R.id.clJodiJackpot).setOnClickListener(JackpotGameListClickListener(this, 0))
        findViewById<ConstraintLayout>(R.id.clRedBracketjackpot).setOnClickListener(JackpotGameListClickListener(this, 1))
        findViewById<ConstraintLayout>(R.id.clDigitBasedJackpot).setOnClickListener(JackpotGameListClickListener(this, 2))
        findViewById<ConstraintLayout>(R.id.clGroupJackpot).setOnClickListener(JackpotGameListClickListener(this, 3))
    }


    /**
     * The target screen learns the game type only from this "FROM" label, so the strings in the
     * companion helpers must match what that screen expects.
     */
    private fun openActivity(from: String) =
        startActivity(
            Intent(this, JackpotGameActivity::class.java)
                .putExtra("FROM", from)
                .putExtra("PROVIDER", gameProvider)
        )

    companion object {
        @JvmStatic
        fun onFirstGameClick(activity: JackpotGameListActivity, view: View) = activity.openActivity("Jodi Jackpot")

        @JvmStatic
        fun onSecondGameClick(activity: JackpotGameListActivity, view: View) = activity.openActivity("Red Bracket Jackpot")

        @JvmStatic
        fun onThirdGameClick(activity: JackpotGameListActivity, view: View) = activity.openActivity("Digit Based Jackpot")

        @JvmStatic
        fun onFourthGameClick(activity: JackpotGameListActivity, view: View) = activity.openActivity("Group Jodi Jackpot")

        @JvmStatic
        fun onBackButtonClick(activity: JackpotGameListActivity, view: View) = activity.onBackPressed()
    }
}

/*
 * Shows the chosen jackpot game under a title built from the provider's name and the game name,
 * with the wallet balance read from preferences. The game name picks one of four jackpot
 * fragments. That fragment gets the name and the provider as arguments and is placed into
 * fragment_layout_id.
 */
package com.zalvalor.ui.activity

import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.zalvalor.R
import com.zalvalor.databinding.ActivityDashboardGameBinding
import com.zalvalor.ui.fragment.jackpot_fragments.DigitBasedJodiFragment_Jackpot
import com.zalvalor.ui.fragment.jackpot_fragments.GroupJodiFragmentJackpot
import com.zalvalor.ui.fragment.jackpot_fragments.JodiJackpotFragment_Jackpot
import com.zalvalor.ui.fragment.jackpot_fragments.RedBracketFragment_Jackpot
import com.zalvalor.ui.fragment.jackpot_fragments.modal.Result
import com.zalvalor.utils.AppPreference
import com.zalvalor.utils.BaseActivity
import java.text.DecimalFormat

/**
 * Hosts the jackpot game picked in JackpotGameListActivity. The list sends the game as the extra
 * "FROM"; the jackpot fragments read it as the argument "From".
 */
class JackpotGameActivity : BaseActivity() {

    private lateinit var binding: ActivityDashboardGameBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_dashboard_game)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        binding.ivBack.setOnClickListener(ActivityClickListener(this, 2))

        val gameProvider: Result? = intent.getParcelableExtra("PROVIDER")
        val from = intent.getStringExtra("FROM")
        // If an extra is missing, the title shows the text "null", because string templates print
        // null that way.
        binding.gameTitle.text = "Fun Jodi ${gameProvider?.providerName} - ($from)"
        binding.tvWalletInfo.text =
            DecimalFormat("0").format(AppPreference.getIntegerPreference(applicationContext, "userWalletBalance"))

        // An unknown game name returns from onCreate before any fragment is made, leaving the
        // title and balance above an empty container.
        val fragment: Fragment = when (from) {
            "Jodi Jackpot" -> JodiJackpotFragment_Jackpot()
            "Red Bracket Jackpot" -> RedBracketFragment_Jackpot()
            "Digit Based Jackpot" -> DigitBasedJodiFragment_Jackpot()
            "Group Jodi Jackpot" -> GroupJodiFragmentJackpot()
            else -> return
        }
        fragment.arguments = Bundle().apply {
            putString("From", from)
            putParcelable("PROVIDER", gameProvider)
        }
        // replace runs on every onCreate, including after recreation, so a fresh fragment takes
        // the place of any restored one.
        supportFragmentManager.beginTransaction().replace(R.id.fragment_layout_id, fragment).commit()
    }

    companion object {
        @JvmStatic
        fun onBackButtonClick(activity: JackpotGameActivity, view: View) = activity.onBackPressed()
    }
}

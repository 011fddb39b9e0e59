/*
 * Builds the screen for one main-market game. The title joins the provider's name and the game
 * label, the wallet balance comes from preferences, and gameFragment maps the label to its
 * fragment. The fragment always gets "From" set to "GamaDashboard" instead of the label, plus the
 * provider and the raw providerInfo string. It is added only on a first creation. An unknown label
 * leaves the container empty.
 */
package com.zalvalor.ui.activity

import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.zalvalor.R
import com.zalvalor.databinding.ActivityDashboardGameBinding
import com.zalvalor.modal.dashboard_gamelist.Result
import com.zalvalor.ui.fragment.dashboard_games_fragment.jodi_games.*
import com.zalvalor.ui.fragment.dashboard_games_fragment.ChoicePannaSpDpFragmentDashBoard
import com.zalvalor.ui.fragment.dashboard_games_fragment.DPMotorFragmentDashBoard
import com.zalvalor.ui.fragment.dashboard_games_fragment.DoublePanaBulkFragmentDashBoard
import com.zalvalor.ui.fragment.dashboard_games_fragment.DoublePannaFragmentDashBoard
import com.zalvalor.ui.fragment.dashboard_games_fragment.OddEvenFragmentDashBoard
import com.zalvalor.ui.fragment.dashboard_games_fragment.PanelGroupFragmentDashBoard
import com.zalvalor.ui.fragment.dashboard_games_fragment.SPMotorFragmentDashBoard
import com.zalvalor.ui.fragment.dashboard_games_fragment.SingleDigitBulkFragmentDashBoard
import com.zalvalor.ui.fragment.dashboard_games_fragment.SingleDigitFragmentDashBoard
import com.zalvalor.ui.fragment.dashboard_games_fragment.SinglePanaBulkFragmentDashBoard
import com.zalvalor.ui.fragment.dashboard_games_fragment.SinglePanaFragmentDashBoard
import com.zalvalor.ui.fragment.dashboard_games_fragment.SpDpTpFragmentDashBoard
import com.zalvalor.ui.fragment.dashboard_games_fragment.TriplePannaFragmentDashBoard
import com.zalvalor.ui.fragment.dashboard_games_fragment.TwoDigitPanelFragmentDashBoard
import com.zalvalor.utils.AppPreference
import com.zalvalor.utils.BaseActivity

/**
 * Holds the main-market game picked on the game menu (extra FROM) for the provider (PROVIDER) and
 * its day (providerInfo, the JSON of ProviderInfoModel).
 */
class MainGameFromListActivity : BaseActivity() {
    private lateinit var binding: ActivityDashboardGameBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Shares activity_dashboard_game with the jackpot game screen, so the same ids are used:
        // toolbar, ivBack, gameTitle, tvWalletInfo and fragment_layout_id.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_dashboard_game)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        binding.ivBack.setOnClickListener(MainGameClickListener(this, 1))

        val provider = intent.getParcelableExtra<Result>("PROVIDER")
        val from = intent.getStringExtra("FROM")
        // A missing provider or label prints as the text "null" in the title.
        binding.gameTitle.text = "${provider?.providerName} - $from"
        // The balance is shown with plain toString, with no formatting.
        binding.tvWalletInfo.text = AppPreference.getIntegerPreference(this, "userWalletBalance").toString()

        // The elvis return ends onCreate for a label gameFragment does not know. No arguments are
        // built and nothing is added.
        val fragment = gameFragment(from) ?: return
        fragment.arguments = Bundle().apply {
            // Every fragment gets this same marker. The picked label is used only to choose the
            // fragment here and is not passed on.
            putString("From", "GamaDashboard")
            putParcelable("PROVIDER", provider)
            // providerInfo is forwarded as the same string, unparsed. A missing extra becomes a
            // null argument.
            putString("providerInfo", intent.getStringExtra("providerInfo"))
        }
        // After recreation the FragmentManager restores the earlier fragment, and adding again
        // would stack a second copy in the container. In that case the fragment built above is
        // simply dropped.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().add(R.id.fragment_layout_id, fragment).commit()
        }
    }

    /**
     * The fragment of each label of the game menu.
     */
    private fun gameFragment(from: String?): Fragment? = when (from) {
        "Jodi Digits" -> JodiDigitFragmentDashBoard()
        "Jodi Digits Bulk" -> JodiDigitBulkFragmentDashBoard()
        "Half Sangam Digits" -> HalfSangamDigitsFragmentDashBoard()
        "Full Sangam Digits" -> FullSangamDigitsFragmentDashBoard()
        "Red Bracket" -> RedBracketFragmentDashBoard()
        "Group Jodi" -> GroupJodiFragmentDashBoard()
        "Digit Based Jodi" -> DigitBasedJodiFragmentDashBoard()
        "Single Digit" -> SingleDigitFragmentDashBoard()
        "Single Digit Bulk" -> SingleDigitBulkFragmentDashBoard()
        "Single Pana" -> SinglePanaFragmentDashBoard()
        "Single Pana Bulk" -> SinglePanaBulkFragmentDashBoard()
        "Double Pana" -> DoublePannaFragmentDashBoard()
        "Double Pana Bulk" -> DoublePanaBulkFragmentDashBoard()
        "Triple Pana" -> TriplePannaFragmentDashBoard()
        "SP DP TP" -> SpDpTpFragmentDashBoard()
        "SP Motor" -> SPMotorFragmentDashBoard()
        "DP Motor" -> DPMotorFragmentDashBoard()
        "Two Digit Panel" -> TwoDigitPanelFragmentDashBoard()
        "Odd Even" -> OddEvenFragmentDashBoard()
        "Panel Group" -> PanelGroupFragmentDashBoard()
        "Choice Panna SP DP" -> ChoicePannaSpDpFragmentDashBoard()
        else -> null
    }

    companion object {
        /**
         * The games submit from their own screens; here the keyboard is put away first.
         */
        @JvmStatic
        fun onSubmitBidClick(activity: MainGameFromListActivity, view: View) = activity.hideKeyboard()

        @JvmStatic
        fun onBackButtonClick(activity: MainGameFromListActivity, view: View) = activity.onBackPressed()
    }
}

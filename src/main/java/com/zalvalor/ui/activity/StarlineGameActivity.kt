/*
 * Opens one Starline game-entry screen. onCreate reads a provider and a game-type label from the
 * launching intent and shows them in the toolbar title with the stored wallet balance. It then
 * picks a fragment by that label. The chosen fragment gets the same two values as arguments. The
 * from and gameProvider fields must be set before initFragment runs, because openFragment reads
 * the fields rather than its own parameter.
 */
package com.zalvalor.ui.activity

import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.zalvalor.R
import com.zalvalor.databinding.ActivityDashboardGameBinding
import com.zalvalor.ui.fragment.startline_game_fragment.DPMotorFragment_Starline
import com.zalvalor.ui.fragment.startline_game_fragment.DoublePannaFragmentStarline
import com.zalvalor.ui.fragment.startline_game_fragment.SPMotorFragment_Starline
import com.zalvalor.ui.fragment.startline_game_fragment.SingleDigitFragmentStarline
import com.zalvalor.ui.fragment.startline_game_fragment.SinglePanaFragmentStarline
import com.zalvalor.ui.fragment.startline_game_fragment.SpDpTpFragmentStarline
import com.zalvalor.ui.fragment.startline_game_fragment.TriplePannaFragmentStarline
import com.zalvalor.ui.fragment.startline_game_fragment.TwoDigitPanelFragmentStarline
import com.zalvalor.ui.fragment.startline_game_fragment.modal.Result
import com.zalvalor.utils.AppPreference
import com.zalvalor.utils.BaseActivity
import java.text.DecimalFormat
import java.text.NumberFormat

class StarlineGameActivity : BaseActivity() {

    private lateinit var binding: ActivityDashboardGameBinding
    /**
     * Filled from the intent in onCreate and read by openFragment; stays null if the intent has no
     * PROVIDER extra.
     */
    private var gameProvider: Result? = null
    private var from: String? = null

    private fun initFragment(from: String?) {
        if (from != null) {
            // Labels are matched exactly and case-sensitively. A null or unlisted label opens no
            // fragment and leaves the container empty.
            when (from) {
                "Single Digit" -> {
                    openFragment(SingleDigitFragmentStarline())
                }
                "Two Digit Panel" -> {
                    openFragment(TwoDigitPanelFragmentStarline())
                }
                "Single Pana" -> {
                    openFragment(SinglePanaFragmentStarline())
                }
                "Double Pana" -> {
                    openFragment(DoublePannaFragmentStarline())
                }
                "Triple Pana" -> {
                    openFragment(TriplePannaFragmentStarline())
                }

                "SP MOTOR" -> {
                    openFragment(SPMotorFragment_Starline())
                }
                "DP MOTOR" -> {
                    openFragment(DPMotorFragment_Starline())
                }
                "SP DP TP" -> {
                    openFragment(SpDpTpFragmentStarline())
                }
            }
        }
    }

    private fun openFragment(frag: Fragment) {
        val bundle = Bundle()
        // Sends the field, not initFragment's parameter. The two match only because onCreate
        // assigns the field before calling initFragment.
        bundle.putString("FROM", from)
        bundle.putParcelable("PROVIDER",gameProvider)
        frag.arguments = bundle
        val ft = supportFragmentManager.beginTransaction()
        // replace removes any fragment already in fragment_layout_id, so one game fragment is
        // shown at a time.
        ft.replace(R.id.fragment_layout_id, frag).commit()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_dashboard_game)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayShowTitleEnabled(false)

        binding.ivBack.setOnClickListener(ActivityClickListener(this, 8))

        gameProvider = intent.getParcelableExtra("PROVIDER")
        from = intent.getStringExtra("FROM")

        // A null provider is written into the title as the text "null" by the string template, not
        // as an empty string.
        binding.gameTitle.text = "Fun Starline ${gameProvider?.providerName} - ($from)"

        val userWallet = AppPreference.getIntegerPreference(applicationContext, "userWalletBalance")
        // The "0" pattern prints whole numbers with no grouping separators, so a balance of 12500
        // shows as "12500".
        val numberFormatDec: NumberFormat = DecimalFormat("0")
        binding.tvWalletInfo .setText(numberFormatDec.format(userWallet))

        initFragment(from)
    }

    companion object {
        /**
         * Makes the method a static member of the activity class, so Java-side callers can use it
         * without going through Companion.
         */
        @JvmStatic
        fun onBackButtonClick(activity: StarlineGameActivity, view: View) = activity.onBackPressed()
    }
}

/*
 * Eight history cards, each wired to a MyHistoryClickListener built with this fragment and its own
 * index. The companion handlers map a card to a "from" value and start BidsHistoryActivity with
 * it.
 */
package com.zalvalor.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.zalvalor.databinding.FragmentMyBidsBinding
import com.zalvalor.ui.activity.BidsHistoryActivity
import ui.listeners.MyHistoryClickListener

/**
 * The user's histories: each card opens BidsHistoryActivity in one of its "from" modes.
 */
class MyHistoryFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentMyBidsBinding.inflate(inflater, container, false)
        // Indexes run 0 to 7 in the order the cards are wired here.
        binding.ncvBidHistory.setOnClickListener(MyHistoryClickListener(this, 0))
        binding.ncvStarlineBidHistory.setOnClickListener(MyHistoryClickListener(this, 1))
        binding.ncvStarlineResultHistory.setOnClickListener(MyHistoryClickListener(this, 2))
        binding.ncvJackpotBidHistory.setOnClickListener(MyHistoryClickListener(this, 3))
        binding.ncvJackpotResultHistory.setOnClickListener(MyHistoryClickListener(this, 4))
        binding.ncvFundRequestHistory.setOnClickListener(MyHistoryClickListener(this, 5))
        binding.ncvApprovedCreditHistory.setOnClickListener(MyHistoryClickListener(this, 6))
        binding.ncvApprovedDebitHistory.setOnClickListener(MyHistoryClickListener(this, 7))
        return binding.root
    }

    private fun openHistory(from: String) {
        // Every card opens the same activity, and only the "from" extra differs, so adding a
        // history means a new value and a new handler.
        startActivity(Intent(requireContext(), BidsHistoryActivity::class.java).putExtra("from", from))
    }

    companion object {
        /**
         * The bid history card's value is "morningDashboardHistory".
         */
        @JvmStatic
        fun onFirstViewClick(f: MyHistoryFragment, view: View) = f.openHistory("morningDashboardHistory")

        @JvmStatic
        fun onSecondViewClick(f: MyHistoryFragment, view: View) = f.openHistory("starlineBidHistory")

        @JvmStatic
        fun onThirdViewClick(f: MyHistoryFragment, view: View) = f.openHistory("starlineHistory")

        @JvmStatic
        fun onFourthViewClick(f: MyHistoryFragment, view: View) = f.openHistory("jackpotHistory")

        @JvmStatic
        fun onFifthViewClick(f: MyHistoryFragment, view: View) = f.openHistory("andarBaharHistory")

        /**
         * The fund request history opens in BidsHistoryActivity here, while FundsFragment opens
         * its fund histories in FundsActivity.
         */
        @JvmStatic
        fun onSixthViewClick(f: MyHistoryFragment, view: View) = f.openHistory("fundRequestHistory")

        /**
         * Credit and debit histories share the activity with the bid histories and are told apart
         * only by this value.
         */
        @JvmStatic
        fun onSeventhViewClick(f: MyHistoryFragment, view: View) = f.openHistory("creditHistory")

        @JvmStatic
        fun onEighthViewClick(f: MyHistoryFragment, view: View) = f.openHistory("debitHistory")
    }
}

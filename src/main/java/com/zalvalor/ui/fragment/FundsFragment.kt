package com.zalvalor.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.zalvalor.databinding.FragmentFundsNewBinding
import com.zalvalor.ui.activity.BankDetailActivity
import com.zalvalor.ui.activity.FundsActivity
import com.zalvalor.ui.activity.ManualDepositActivity

/**
 * The funds menu: add fund, manual deposit, the deposit and withdraw histories, bank details and
 * withdraw, each opening its screen.
 */
class FundsFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentFundsNewBinding.inflate(inflater, container, false)
        binding.cvAddFund.setOnClickListener { openFunds("addFund") }
        binding.cvWithdrawFunds.setOnClickListener { openFunds("withdrawFund") }
        binding.cvAddFundHistory.setOnClickListener { openFunds("requestHistory") }
        binding.cvFundRequestHistory.setOnClickListener { openFunds("withdrawHistory") }
        binding.cvManualDeposit.setOnClickListener {
            startActivity(Intent(requireContext(), ManualDepositActivity::class.java))
        }
        binding.cvAddBankDetails.setOnClickListener {
            startActivity(Intent(requireContext(), BankDetailActivity::class.java))
        }
        return binding.root
    }

    private fun openFunds(from: String) =
        startActivity(Intent(requireContext(), FundsActivity::class.java).putExtra("from", from))
}

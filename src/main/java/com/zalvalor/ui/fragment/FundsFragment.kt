/*
 * A menu of funds cards: four open FundsActivity with a "from" extra naming the mode, and two open
 * their own activities. Creating the view also fetches the wallet status. The only lasting effect
 * of that fetch is the "appSettings" preference, which MarketBidFragment.createBid later reads for
 * its minBidAmount and maxBidAmount limits.
 */
package com.zalvalor.ui.fragment

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.zalvalor.constant.Constant
import com.zalvalor.databinding.FragmentFundsNewBinding
import com.zalvalor.retrofit_provider.AuthHeaderRetrofitService
import com.zalvalor.retrofit_provider.WebResponse
import com.zalvalor.ui.activity.BankDetailActivity
import com.zalvalor.ui.activity.FundsActivity
import com.zalvalor.ui.activity.ManualDepositActivity
import com.zalvalor.utils.Alerts
import com.zalvalor.utils.AppPreference
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Response

/**
 * The funds menu: add fund, manual deposit, the deposit and withdraw histories, bank details and
 * withdraw, each opening its screen.
 */
class FundsFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentFundsNewBinding.inflate(inflater, container, false)
        binding.cvAddFund.setOnClickListener { openFunds("addFund") }
        binding.cvWithdrawFunds.setOnClickListener { openFunds("withdrawFund") }
        // The add-fund history card sends "requestHistory", and the fund-request history card
        // sends "withdrawHistory".
        binding.cvAddFundHistory.setOnClickListener { openFunds("requestHistory") }
        binding.cvFundRequestHistory.setOnClickListener { openFunds("withdrawHistory") }
        binding.cvManualDeposit.setOnClickListener {
            startActivity(Intent(requireContext(), ManualDepositActivity::class.java))
        }
        binding.cvAddBankDetails.setOnClickListener {
            startActivity(Intent(requireContext(), BankDetailActivity::class.java))
        }
        walletCheck(1)
        return binding.root
    }

    /** The wallet check keeps the app settings (deposit limits, intentFlow) the manual deposit reads. */
    private fun walletCheck(attempt: Int) {
        // Body {"id", "mode": "unlock"}, with the id read from the "userLoginId" preference.
        val body = JSONObject().put("id", AppPreference.getStringPreference(requireContext(), "userLoginId"))
            .put("mode", "unlock").toString().toRequestBody(Constant.MEDIA_TYPE_JSON_UTF8)
        AuthHeaderRetrofitService.getServerResponse(Dialog(requireContext()),
            AuthHeaderRetrofitService.getRetrofit(requireContext())?.userWalletBalance(body),
            object : WebResponse(requireContext()) {
                override fun onResponseSuccess(result: Response<*>?) {
                    // Assumes a non-null response; the body is read once as a string.
                    val json = JSONObject((result!!.body() as ResponseBody).string())
                    // Only status 1 stores settings; any other status keeps whatever "appSettings"
                    // held before.
                    if (json.getInt("status") == 1) {
                        AppPreference.setStringPreference(context, "appSettings", json.getJSONObject("settings").toString())
                    }
                }

                override fun onResponseFailed(error: String?) = Alerts.AlertDialogWarning(context, error)

                // Retries pass the attempt number through unchanged to the next request.
                override fun retryHandler(attempt: Int) = walletCheck(attempt)
            }, attempt)
    }

    /**
     * Shared by the four FundsActivity cards; only the "from" extra differs.
     */
    private fun openFunds(from: String) =
        startActivity(Intent(requireContext(), FundsActivity::class.java).putExtra("from", from))
}

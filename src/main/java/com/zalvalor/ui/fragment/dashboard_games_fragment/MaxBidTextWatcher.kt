/*
 * Shows an alert while the user types whenever the entered whole number is greater than the fixed
 * maximum bid. Only onTextChanged acts, and the message comes from the board fragment's context
 * and strings.
 */
package com.zalvalor.ui.fragment.dashboard_games_fragment

import android.text.Editable
import android.text.TextWatcher

import com.zalvalor.R
import com.zalvalor.utils.Alerts

class MaxBidTextWatcher(private var maxBid:Int,private var board : SpDpTpFragmentDashBoard) : TextWatcher {
    override fun afterTextChanged(s: Editable?) {

    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        s?.let {
            val str = s.toString()
            if (str.isNotEmpty()) {
                // BigInteger parsing means long digit strings cannot overflow. Non-numeric text
                // gives null, so no alert appears. For example, with maxBid 100, "150" alerts but
                // "abc" does not.
                if (str.toBigIntegerOrNull()?.let { amount -> amount > maxBid.toBigInteger() } == true) {
                    Alerts.show(board.mContext, board.getString(R.string.arg_msg_max_bid_point, maxBid))
                }
            }
        }
    }
}

/*
 * Reacts to bid-total updates from the single-digit adapter by writing the count and points into
 * the owning fragment's view. It shows both summary groups when the count is positive and hides
 * them otherwise. The fragment's view is read on every call, so updates may only arrive while that
 * view exists.
 */
package com.zalvalor.ui.fragment.startline_game_fragment

import android.view.View
import androidx.constraintlayout.widget.Group
import com.google.android.material.textview.MaterialTextView
import com.zalvalor.R
import com.zalvalor.adapter.SingleDigitAdapter

class SingleDigitBidsItemListener(private val starline: SingleDigitFragmentStarline) :
    SingleDigitAdapter.BidUpdateListener {
    override fun onUpdateBids(bidsCount: String, bidPoints: String) {
        val groupVisibility: Int
        // bidsCount is parsed as an Int, so a non-numeric string throws. A count of 0 leaves the
        // old texts in place and only hides the groups.
        if (bidsCount.toInt() > 0) {
            starline.view!!.findViewById<MaterialTextView>(R.id.tvBidsSingleDigit).text = bidsCount
            starline.view!!.findViewById<MaterialTextView>(R.id.tvPointsSingleDigits).text = bidPoints
            groupVisibility = View.VISIBLE
        } else {
            // INVISIBLE rather than GONE keeps the groups' space in the layout, so neighbouring
            // views do not shift when the totals disappear.
            groupVisibility = View.INVISIBLE
        }
        starline.view!!.findViewById<Group>(R.id.groupBidsSingleDigit).visibility = groupVisibility
        starline.view!!.findViewById<Group>(R.id.groupPointsSingleDigits).visibility = groupVisibility
    }
}

package com.zalvalor.ui.fragment.dashboard_games_fragment

import android.text.Editable
import android.text.TextWatcher

import com.zalvalor.R
import com.zalvalor.utils.Alerts

/** Shows a warning when the entered points exceed [maxBid]. */
class SinglePanaDashBoardBidWatcher(
	val maxBid: Int,
	val fragment: SinglePanaFragmentDashBoard
) : TextWatcher {
	/**
	 * Nothing to prepare before the edit; the check runs in onTextChanged.
	 */
	override fun beforeTextChanged(
		s: CharSequence?,
		start: Int,
		count: Int,
		after: Int
	) {
	}

	override fun onTextChanged(
		s: CharSequence?,
		start: Int,
		before: Int,
		count: Int
	) {
		if (s != null) {
			val text = s.toString()
			// Emptying the field shows no warning. Non-empty digit text is read as a whole number of any
			// length.
			if (text.length > 0) {
				val points = text.toBigIntegerOrNull()
				// A value equal to maxBid passes. With maxBid 5000, typing 5001 warns, and every
				// later keystroke that stays above 5000 warns again.
				if (points != null && points > maxBid.toBigInteger()) {
					Alerts.AlertDialogWarning(
						fragment.mContext,
						fragment.getString(
							R.string.arg_msg_max_bid_point,
							maxBid
						)
					)
				}
			}
		}
	}

	override fun afterTextChanged(s: Editable?) {}
}

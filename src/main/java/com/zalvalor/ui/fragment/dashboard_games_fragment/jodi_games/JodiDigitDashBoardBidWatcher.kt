package com.zalvalor.ui.fragment.dashboard_games_fragment.jodi_games

import android.text.Editable
import android.text.TextWatcher

import com.zalvalor.R
import com.zalvalor.utils.Alerts

/** Shows a warning when the entered points exceed [maxBid]. */
class JodiDigitDashBoardBidWatcher(
	val maxBid: Int,
	val fragment: JodiDigitFragmentDashBoard
) : TextWatcher {
	/**
	 * Nothing needed before the edit; the limit is checked in onTextChanged.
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
			// No warning on an empty field. Other digit text is read as a whole number of any length.
			if (text.length > 0) {
				val points = text.toBigIntegerOrNull()
				// Strict limit: with maxBid 50, 50 is silent and 51 warns. The dialog appears
				// again on each keystroke above 50.
				if (points != null && points > maxBid.toBigInteger()) {
					Alerts.show(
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

package com.zalvalor.ui.fragment.dashboard_games_fragment.jodi_games

import android.text.Editable
import android.text.TextWatcher

import com.zalvalor.R
import com.zalvalor.utils.Alerts

/** Shows a warning when the entered points exceed [maxBid]. */
class HalfSangamDashBoardBidWatcher(
	val maxBid: Int,
	val fragment: HalfSangamDigitsFragmentDashBoard
) : TextWatcher {
	/**
	 * Nothing to record before the edit; onTextChanged does the check.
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
			// Empty text is skipped, and so is text that does not parse as a whole number.
			if (text.length > 0) {
				val points = text.toBigIntegerOrNull() ?: return
				// A value equal to maxBid is accepted. With maxBid 1000, 1001 warns, and so does
				// each later change that remains over 1000.
				if (points > maxBid.toBigInteger()) {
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

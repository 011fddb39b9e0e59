package com.zalvalor.ui.fragment.dashboard_games_fragment.jodi_games

import android.text.Editable
import android.text.TextWatcher

import com.zalvalor.R
import com.zalvalor.utils.Alerts

/** Shows a warning when the entered points exceed [maxBid]. */
class DigitBasedJodiDashBoardBidWatcher(
	val maxBid: Int,
	val fragment: DigitBasedJodiFragmentDashBoard
) : TextWatcher {
	/**
	 * Nothing is needed before the edit; validation happens in onTextChanged.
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
			// An empty field never warns. Non-empty digit text is read as a whole number of any
			// length.
			if (text.length > 0) {
				val points = text.toBigIntegerOrNull()
				// The comparison is strict. With maxBid 100, entering 100 passes, 101 warns, and
				// each further digit (1010) warns again.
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

package com.zalvalor.ui.fragment.dashboard_games_fragment.jodi_games

import android.text.Editable
import android.text.TextWatcher

import com.zalvalor.R
import com.zalvalor.utils.Alerts

/** Shows a warning when the entered points exceed [maxBid]. */
class FullSangamDashBoardBidWatcher(
	val maxBid: Int,
	val fragment: FullSangamDigitsFragmentDashBoard
) : TextWatcher {
	/**
	 * Only onTextChanged acts; the other two callbacks do nothing.
	 */
	override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
	override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
		if (s != null) {
			val text = s.toString()
			// Clearing the field gives no warning. Text that does not parse as a whole number
			// gives no warning either.
			if (text.isNotEmpty()) {
				val points = text.toBigIntegerOrNull() ?: return
				// Strictly above maxBid: with maxBid 200, 200 is silent and 201 warns. The dialog
				// repeats on every keystroke while the value stays high.
				if (points > maxBid.toBigInteger()) {
					Alerts.show(
						fragment.context,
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

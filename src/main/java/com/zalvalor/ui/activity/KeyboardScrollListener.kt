/*
 * Reacts to keyboard open flags for the funds screen. On open, it logs the nsvMain height and
 * posts an ActivityRunnable to the main looper after 300 ms; on close, it only logs. refreshFunds
 * delegates to scrollToBottom.
 */
package com.zalvalor.ui.activity

import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.core.widget.NestedScrollView
import com.zalvalor.R

internal class KeyboardScrollListener(val funds: FundsActivity) : Function1<Boolean, Unit> {
    override fun invoke(isOpen: Boolean) {
        Log.d("Keyboard Listener: ", "onResume: $isOpen")
        if (isOpen) {
            Log.d(
                "Keyboard",
                "onResume: Scroll Amount: ${funds.findViewById<NestedScrollView>(R.id.nsvMain).measuredHeight}"
            )
            Handler(Looper.getMainLooper()).postDelayed(ActivityRunnable(funds, 0), 300L)
        }
    }

    companion object {
        @JvmStatic
        fun refreshFunds(funds: FundsActivity) = scrollToBottom(funds)
    }
}

/**
 * Scrolls by the view's own measured height rather than to a fixed end, and smoothScrollBy stops
 * at the scroll limit.
 */
private fun scrollToBottom(activity: FundsActivity) {
    activity.findViewById<NestedScrollView>(R.id.nsvMain).smoothScrollBy(
        0,
        activity.findViewById<NestedScrollView>(R.id.nsvMain).measuredHeight
    )
}

/*
 * Helpers for converting dp to pixels and for guessing whether the soft keyboard is showing. The
 * keyboard check compares the content view's height with the window's visible frame.
 */
package com.zalvalor.utils

import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.util.TypedValue
import android.view.View

import kotlin.math.roundToInt

fun Context.convertDpToPx(dp: Float): Float {
    return TypedValue.applyDimension( TypedValue.COMPLEX_UNIT_DIP,  dp,  resources.displayMetrics)
}

fun Activity.getRootView(): View {
    return findViewById(android.R.id.content)
}

fun Activity.isKeyboardOpen(): Boolean {
    val visibleBounds = Rect()
    this.getRootView().getWindowVisibleDisplayFrame(visibleBounds)
    val heightDiff = getRootView().height - visibleBounds.height()
    // A gap above 50dp counts as the keyboard. At density 2.0 that is 100px, so a 600px view with
    // a 450px frame (a 150px gap) reads as open.
    val marginOfError = (this.convertDpToPx(50f)).roundToInt()

    return heightDiff > marginOfError
}

fun Activity.isKeyboardClosed(): Boolean {
    return !this.isKeyboardOpen()
}

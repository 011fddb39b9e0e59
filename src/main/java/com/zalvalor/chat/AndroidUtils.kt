/*
 * Converts density-independent values to whole device pixels, reading the screen density lazily.
 */
package com.zalvalor.chat

import android.content.Context

import kotlin.math.ceil

object AndroidUtils {
    private var density = 1f
    private fun checkDisplaySize(context: Context) {
        try {
            density = context.resources.displayMetrics.density
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun dp(value: Float, context: Context): Int {
        // A density that really is 1.0 looks unread, so on such screens the lookup repeats on
        // every call; a failed lookup also leaves 1f.
        if (density == 1f) {
            checkDisplaySize(context)
        }
        // Rounds up, so density 2.75 with 10 gives ceil(27.5) = 28.
        return if (value == 0f) {
            0
        } else ceil(density * value).toInt()
    }
}

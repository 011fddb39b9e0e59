/*
 * Reports soft-keyboard visibility changes by checking, on every layout pass of the activity's
 * window, how much of the decor view lies below the visible frame.
 */
package com.zalvalor.utils

import android.graphics.Rect
import android.view.ViewTreeObserver
import androidx.appcompat.app.AppCompatActivity

/**
 * Tells the callback when the soft keyboard opens (true) or closes (false), judged by how much of
 * the window the keyboard covers.
 */
class KeyboardEventListener(activity: AppCompatActivity, private val callback: (isOpen: Boolean) -> Unit) {
    private var open = false

    init {
        val root = activity.window.decorView
        root.viewTreeObserver.addOnGlobalLayoutListener(ViewTreeObserver.OnGlobalLayoutListener {
            val visible = Rect().also { root.getWindowVisibleDisplayFrame(it) }
            // The keyboard counts as open when more than 15% of the window height is hidden. With
            // a 2000-pixel root and a visible bottom of 1200, 800 > 300 counts as open, while a
            // small bottom inset stays under the threshold.
            val nowOpen = root.height - visible.bottom > root.height * 0.15
            // Only changes are reported. Because open starts false, the first report comes when
            // the keyboard first appears.
            if (nowOpen != open) {
                open = nowOpen
                callback(nowOpen)
            }
        })
    }
}

/*
 * Moves the cursor back along a row of one-digit boxes when Delete is pressed in an empty box.
 */
package com.zalvalor.utils.customviews

import android.view.KeyEvent
import android.view.View
import android.widget.EditText

/**
 * Delete in an empty box clears the box before it and moves the focus there.
 */
class GenericKeyEvent(private val current: EditText, private val previous: EditText) : View.OnKeyListener {
    override fun onKey(view: View, keyCode: Int, event: KeyEvent): Boolean {
        // Only the key-down counts, so one press acts once; true consumes the press, and false
        // leaves every other key to the box.
        if (event.action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_DEL && current.text.isEmpty()) {
            previous.text = null
            previous.requestFocus()
            return true
        }
        return false
    }
}

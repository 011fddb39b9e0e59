/*
 * Moves the focus forward along a row of one-digit boxes; each box gets its own watcher that names
 * the box after it.
 */
package com.zalvalor.utils.customviews

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

/**
 * For a row of one-digit boxes: a typed digit moves the focus to the next box, or, in the last
 * box, tells the listener.
 */
class GenericTextWatcher(
    private val current: EditText,
    private val next: EditText?,
    private val listener: InputListener?
) : TextWatcher {

    interface InputListener {
        fun onLastNumberEntered()
    }

    override fun afterTextChanged(editable: Editable) {
        // Only a box holding exactly one character acts, so clearing a box (length 0) or pasting
        // two characters does nothing. The last box passes null as next, so the listener, if there
        // is one, is told instead.
        if (editable.length == 1) {
            if (next != null) next.requestFocus() else listener?.onLastNumberEntered()
        }
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
}

/*
 * Keeps its text on one line and scrolls it endlessly when the text is too long.
 */
package com.zalvalor.ui.componant

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import com.google.android.material.textview.MaterialTextView

/**
 * A one-line title that scrolls when it is too long to fit.
 */
class MarqueeTextView(context: Context, attrs: AttributeSet?) : MaterialTextView(context, attrs) {
    init {
        setSingleLine()
        ellipsize = TextUtils.TruncateAt.MARQUEE
        // -1 repeats the marquee without end.
        marqueeRepeatLimit = -1
        // A marquee moves only while the view is selected, so the view is selected at creation.
        isSelected = true
    }
}

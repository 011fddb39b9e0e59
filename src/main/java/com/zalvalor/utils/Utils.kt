/*
 * Shows the given message as a long toast in the given context.
 */
package com.zalvalor.utils

import android.content.Context
import android.widget.Toast

object Utils {
    @JvmStatic
    fun displayToast(context: Context, message: String) = Toast.makeText(context, message, Toast.LENGTH_LONG).show()
}

/*
 * Holds chat constants as compile-time values, inlined wherever they are used.
 */
package com.zalvalor.chat

object ChatConstants {
    /**
     * The status the chat socket reports for this user.
     */
    const val MY_ONLINE_STATUS = "online"
}

/*
 * Holds one chat message. Every parameter has a default, so the class also has a no-argument
 * constructor, which Gson uses. DBHelper instead passes all eight values in order.
 */
package com.zalvalor.chat.model

/**
 * One chat message, as the chat server sends it and as the device keeps it. msgContentType is
 * TEXT, IMAGE or AUDIO; images holds the server path of the image or audio file.
 */
class MessageModal(
    var id: String = "",
    var userId: String = "",
    var message: String = "",
    var images: String = "",
    var msgContentType: Int = TEXT,
    var messStatus: Int = 0,
    var fromSupport: Boolean = false,
    var time: String = ""
) {
    companion object {
        const val TEXT = 1
        const val IMAGE = 2
        const val AUDIO = 4
    }
}

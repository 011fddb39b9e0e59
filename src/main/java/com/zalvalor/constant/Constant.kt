/*
 * Holds shared preference keys, a JSON media type and the mutable session token, all exposed to
 * Java as static fields.
 */
package com.zalvalor.constant

import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType

/**
 * Preference keys and request values shared by the screens.
 */
object Constant {
    const val FIREBASE_TOKEN = "firebaseToken"
    const val DEVICE_ID = "deviceId"

    /**
     * Parsed once and reused for JSON request bodies.
     */
    @JvmField
    val MEDIA_TYPE_JSON_UTF8: MediaType = "application/json; charset=utf-8".toMediaType()

    /**
     * The session token of the logged-in user, sent by the auth-header clients.
     */
    @JvmField
    var USER_TOKEN: String = ""
}

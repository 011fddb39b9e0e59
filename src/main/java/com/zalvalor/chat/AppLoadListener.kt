/*
 * Callbacks told whether the remote configuration fetch succeeded or failed.
 */
package com.zalvalor.chat

interface AppLoadListener {
    fun onRemoteConfigLoaded()
    fun onRemoteConfigFailed()
}

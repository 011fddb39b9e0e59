package com.zalvalor.modal.serverurls

/**
 * One entry of the remote config list base_urls; isUsed marks the URLs already tried.
 */
data class ServerUrl(val url: String, var isUsed: Boolean)

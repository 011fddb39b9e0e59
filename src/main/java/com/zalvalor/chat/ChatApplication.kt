/*
 * Loads server addresses from Firebase Remote Config into preferences and opens a single shared
 * Socket.IO connection to the chat server. getRemoteConfigData fetches and activates the config,
 * then manageRemoteConfigDetails writes prefBaseUrl and prefChatBaseUrl. A realtime listener
 * repeats that write whenever keys change. getSocket reads prefChatBaseUrl and userLoginId through
 * the static context set in onCreate. So onCreate must have run, and the chat URL should already
 * be stored, before the first call.
 */
package com.zalvalor.chat

import android.app.Application
import android.content.Context
import android.util.Log

import com.google.android.gms.tasks.Task
import com.google.firebase.remoteconfig.ConfigUpdate
import com.google.firebase.remoteconfig.ConfigUpdateListener
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.zalvalor.R
import com.zalvalor.modal.serverurls.ServerUrl
import com.zalvalor.utils.AppPreference

import io.socket.client.IO
import io.socket.client.Socket

import java.net.URISyntaxException

class ChatApplication : Application() {
    @JvmField
    var appLoadListener: AppLoadListener? = null

    override fun onCreate() {
        super.onCreate()

        // Kept in the companion so that getSocket, which takes no parameters, can reach
        // preferences; it stays null until onCreate runs.
        context = applicationContext
    }

    fun setAppLoadListener(appLoadListener: AppLoadListener) {
        this.appLoadListener = appLoadListener
    }

    /**
     * Realtime updates apply the config without checking whether the task succeeded and without
     * notifying appLoadListener, unlike the first fetch.
     */
    private fun handleConfigUpdateComplete(application: ChatApplication, config: FirebaseRemoteConfig, task: Task<Boolean>) {
        application.manageRemoteConfigDetails(config)
    }

    /**
     * On success the URLs are written before onRemoteConfigLoaded fires, so the listener can read
     * prefBaseUrl at once. On failure nothing is written here.
     */
    private fun handleRemoteConfigFetch(application: ChatApplication, config: FirebaseRemoteConfig,task: Task<Boolean>){
        if(task.isSuccessful){
            application.manageRemoteConfigDetails(config)
            application.appLoadListener?.onRemoteConfigLoaded()
        } else {
            application.appLoadListener?.onRemoteConfigFailed()
        }
    }

    private fun manageRemoteConfigDetails(remoteConfig: FirebaseRemoteConfig) {
        val baseUrls = remoteConfig.getString("base_urls")
        // An empty base_urls selects the single base_url key; otherwise the JSON list goes through
        // updateApiUrl. The chat URL is written in either case.
        if(baseUrls.isEmpty()){
            // Normal case single url
            val baseUrl = remoteConfig.getString("base_url")
            AppPreference.setStringPreference(this,"prefBaseUrl",baseUrl)
        } else {
            // Multiple baseUrls
            val baseUrlsJson = remoteConfig.getString("base_urls")
            updateApiUrl(baseUrlsJson)
        }
        val chatBaseUrl = remoteConfig.getString("chat_base_url")
        AppPreference.setStringPreference(this, "prefChatBaseUrl",chatBaseUrl)
    }

    private fun updateApiUrl(remoteUrls: String) {
        if (remoteUrls.isBlank()) return

        // Deserialize the JSON string into a list of ServerUrl objects
        val type = object : TypeToken<List<ServerUrl>>() {}.type
        // Expects a JSON array of ServerUrl objects; Gson throws on malformed text and nothing
        // here catches it.
        val serverUrls: List<ServerUrl> = Gson().fromJson(remoteUrls, type)

        // Filter unused URLs
        val unusedUrls = serverUrls.filter { !it.isUsed }

        // Picks the first entry whose isUsed is false. With [a used, b free, c free], b becomes
        // prefBaseUrl and the saved list marks a and b used. If every entry is used, all are reset
        // to unused and saved, and prefBaseUrl and isBaseUrlUpdated are left unchanged. The input
        // comes from the remote string each time, so the same config yields the same pick.
        if (unusedUrls.isNotEmpty()) {
            // Update one URL as used
            val urlToUse = unusedUrls[0]
            urlToUse.isUsed = true

            // Update the original list with the modified object
            serverUrls.find { it.url == urlToUse.url }?.isUsed = true

            // Save the updated baseUrl and the updated serverUrls list back to preferences
            AppPreference.setStringPreference(this, "prefBaseUrl", urlToUse.url)
            AppPreference.setStringPreference(this, "prefAllBaseUrl", Gson().toJson(serverUrls))
            AppPreference.setBooleanPreference(this, "isBaseUrlUpdated", true)
        } else {
            // No unused URLs found, mark all as unused for future rounds
            serverUrls.forEach { it.isUsed = false }

            // Save the updated serverUrls list back to preferences
            AppPreference.setStringPreference(this, "prefAllBaseUrl", Gson().toJson(serverUrls))
        }
    }

    var onSocketListener: OnSocketListener? = null

    fun getRemoteConfigData() {
        val remoteConfig = FirebaseRemoteConfig.getInstance()
        // Fetched values are cached for an hour, and a fetchAndActivate inside that window serves
        // the cached ones. The bundled remote_config_defaults resource supplies keys the fetched
        // config lacks.
        val configSettings = FirebaseRemoteConfigSettings.Builder()
            .setMinimumFetchIntervalInSeconds(3600)
            .build()
        remoteConfig.setConfigSettingsAsync(configSettings)
        remoteConfig.setDefaultsAsync(R.xml.remote_config_defaults)
        remoteConfig.fetchAndActivate()
            .addOnCompleteListener { task ->
                handleRemoteConfigFetch(this, remoteConfig, task)
            }
        remoteConfig.addOnConfigUpdateListener(object : ConfigUpdateListener {
            override fun onUpdate(configUpdate: ConfigUpdate) {
                // Activates only when the update names changed keys; the newly active values then
                // pass through manageRemoteConfigDetails again.
                if (configUpdate.updatedKeys.isNotEmpty()) {
                    remoteConfig.activate()
                        .addOnCompleteListener { task ->
                            handleConfigUpdateComplete(
                                this@ChatApplication,
                                remoteConfig,
                                task
                            )
                        }
                }
            }

            override fun onError(error: FirebaseRemoteConfigException) {
                Log.w("GamaApplication", "Config update error with code: ${error.code}", error)
            }
        })
    }

    /**
     * Builds the socket once and caches it in the companion, so later calls return the same
     * instance even if userLoginId or the chat URL change. The headers carry the login id and
     * online status, and websocket is the only transport. A malformed URL surfaces as a
     * RuntimeException wrapping URISyntaxException.
     */
    fun getSocket(): Socket? {
        if (mSocket == null) {
            val headers: MutableMap<String, List<String>> = HashMap()
            headers["userId"] = listOf(AppPreference.getStringPreference(context, "userLoginId"))
            headers["status"] = listOf(ChatConstants.MY_ONLINE_STATUS)
            try {
                val options = IO.Options()
                options.transports = arrayOf("websocket")
                options.extraHeaders = headers
                mSocket = IO.socket(
                    AppPreference.getStringPreference(context, "prefChatBaseUrl"),
                    options
                )
            } catch (e: URISyntaxException) {
                throw RuntimeException(e)
            }
        }
        return mSocket
    }

    companion object {
        @JvmField
        var context: Context? = null

        /**
         * One socket for the whole process, shared by every instance; nothing in this class clears
         * it.
         */
        private var mSocket: Socket? = null
    }
}

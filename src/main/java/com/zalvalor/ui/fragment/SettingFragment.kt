/*
 * Shows the four notification switches with the values last accepted by the server, and sends each
 * change the user makes. onViewCreated restores every switch from its preference and only then
 * attaches a SettingCheckListener carrying the switch's position. That position picks one of the
 * four handlers, which sends the matching type through notificationOnOffApi.
 * NotificationOnOffResponse writes the preference only after the server accepts the change.
 */
package com.zalvalor.ui.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import com.google.android.material.switchmaterial.SwitchMaterial
import com.zalvalor.R
import com.zalvalor.constant.Constant
import com.zalvalor.retrofit_provider.AuthHeaderRetrofitService
import com.zalvalor.retrofit_provider.RetrofitService
import com.zalvalor.utils.AppPreference
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import ui.listeners.SettingCheckListener

/**
 * The four notification switches, each kept by the server and in the preference of the same name.
 */
class SettingFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_setting, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        SWITCHES.forEachIndexed { i, (id, type) ->
            val switch = view.findViewById<SwitchMaterial>(id)
            // This is set before the listener is attached on the next line, so restoring a stored
            // value sends nothing to the server.
            switch.isChecked = AppPreference.getBooleanPreference(context, type)
            switch.setOnCheckedChangeListener(SettingCheckListener(this, i))
        }
    }

    companion object {
        /** Sends one notification switch to the server (the starline and jackpot dashboards send theirs too). */
        @JvmStatic
        fun notificationOnOffApi(context: Context, type: String, isChecked: Boolean, attempt: Int) {
            // The status goes as the string 1 or 0. Example: turning the starline switch on sends
            // type starLineNotification with status 1.
            val body = JSONObject().put("type", type).put("status", if (isChecked) "1" else "0")
            // Passes null as the dialog and hands attempt through unchanged;
            // NotificationOnOffResponse's retryHandler comes back here with its own attempt value.
            RetrofitService.getServerResponse(context, null,
                AuthHeaderRetrofitService.getRetrofit(context)
                    ?.notificationOnOff(body.toString().toRequestBody(Constant.MEDIA_TYPE_JSON_UTF8)),
                NotificationOnOffResponse(context, type, isChecked), attempt)
        }

        /**
         * Each switch and the notification type it turns on or off, in the order of the dispatcher's
         * handlers.
         */
        private val SWITCHES = listOf(
            R.id.swMainNotification to "mainNotification",
            R.id.swGameNotification to "gameNotification",
            R.id.swStarlineNotification to "starLineNotification",
            R.id.swAndarBaharNotification to "andarBaharNotification"
        )

        /**
         * Every toggle starts at attempt 1. The type is taken from SWITCHES by position, not from
         * the button, so each handler must use the index of its own switch.
         */
        @JvmStatic
        fun onFirstCheckChanged(fragment: SettingFragment, button: CompoundButton, isChecked: Boolean) =
            notificationOnOffApi(fragment.requireContext(), SWITCHES[0].second, isChecked, 1)

        @JvmStatic
        fun onSecondCheckChanged(fragment: SettingFragment, button: CompoundButton, isChecked: Boolean) =
            notificationOnOffApi(fragment.requireContext(), SWITCHES[1].second, isChecked, 1)

        @JvmStatic
        fun onThirdCheckChanged(fragment: SettingFragment, button: CompoundButton, isChecked: Boolean) =
            notificationOnOffApi(fragment.requireContext(), SWITCHES[2].second, isChecked, 1)

        @JvmStatic
        fun onFourthCheckChanged(fragment: SettingFragment, button: CompoundButton, isChecked: Boolean) =
            notificationOnOffApi(fragment.requireContext(), SWITCHES[3].second, isChecked, 1)

        /**
         * dismiss closes the dialog without running a cancel listener; onDialogCloseClick's cancel
         * also runs any cancel listener before closing.
         */
        @JvmStatic
        fun onDialogDismissClick(dialog: AlertDialog, view: View) = dialog.dismiss()

        @JvmStatic
        fun onDialogCloseClick(dialog: AlertDialog, view: View) = dialog.cancel()
    }
}

/*
 * Inflates the notification layout and requests the notification list once the view exists.
 * NotificationListResponse handles the reply.
 */
package com.zalvalor.ui.fragment

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.zalvalor.R
import com.zalvalor.retrofit_provider.AuthHeaderRetrofitService
import com.zalvalor.retrofit_provider.RetrofitService

/**
 * The notifications sent to the user, newest first; reading them clears the unread count.
 */
class BroadCastFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_broad_cast, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The first load starts at attempt 1.
        notificationListApi(1)
    }

    /**
     * Internal so that other code in this module can call it again with a later attempt number.
     */
    internal fun notificationListApi(attempt: Int) {
        // The call comes from the retrofit instance built by AuthHeaderRetrofitService.
        // RetrofitService runs it with a new dialog and the given attempt count.
        RetrofitService.getServerResponse(requireContext(), Dialog(requireContext()),
            AuthHeaderRetrofitService.getRetrofit(requireContext())?.notificationList(),
            NotificationListResponse(this), attempt)
    }
}

/*
 * Loads the notices and the wallet contact numbers when its view is created, each through its own
 * response handler that can call back to retry. Tapping a contact label opens a small dialog
 * offering WhatsApp or a phone call for that label's number. The dialog's option views reach the
 * companion handlers, which close the dialog before leaving the app.
 */
package com.zalvalor.ui.fragment

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import app.listeners.DialogClickListener
import com.google.android.material.textview.MaterialTextView
import com.zalvalor.R
import com.zalvalor.retrofit_provider.AuthHeaderRetrofitService
import com.zalvalor.retrofit_provider.RetrofitApiClient
import com.zalvalor.retrofit_provider.RetrofitService
import com.zalvalor.utils.Alerts
import ui.listeners.NoticeBoardClickListener

/**
 * The notices from the server, and the wallet contact numbers, each opening WhatsApp or a call.
 */
class NoticeBoardFragment : Fragment() {
    private var retrofitApiClient: RetrofitApiClient? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_notice_board, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Created here, before the two requests that use it.
        retrofitApiClient = AuthHeaderRetrofitService.getRetrofit(requireContext())
        for (id in listOf(R.id.tvContact1, R.id.tvContact2)) {
            // The number is read from the label at tap time, so it is whatever the contact reply
            // has set by then.
            view.findViewById<MaterialTextView>(id).setOnClickListener { dialogContact((it as MaterialTextView).text.toString()) }
        }
        noticeBoardApi(1)
        walletContact(1)
    }

    internal fun noticeBoardApi(attempt: Int) {
        // Internal, like walletContact, so the response handlers can call it again with their
        // attempt.
        RetrofitService.getServerResponse(requireContext(), Dialog(requireContext()), retrofitApiClient?.noticeBoard(),
            NoticeBoardResponse(this), attempt)
    }

    internal fun walletContact(attempt: Int) {
        // No dialog is passed for this request, unlike the notice request.
        AuthHeaderRetrofitService.walletContact(null, retrofitApiClient?.walletContact(),
            NoticeBoardContactResponse(this), attempt)
    }

    @SuppressLint("InflateParams")
    private fun dialogContact(phone: String) {
        val layoutDialog = layoutInflater.inflate(R.layout.dialog_select_contact_type, null)
        val alertDialog = AlertDialog.Builder(requireContext()).setView(layoutDialog).create()
        alertDialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        // The close icon and both options each receive the dialog, so any of them can dismiss it.
        layoutDialog.findViewById<View>(R.id.iv_close).setOnClickListener(DialogClickListener(alertDialog, 4))
        layoutDialog.findViewById<View>(R.id.llWhatsappContact)
            .setOnClickListener(NoticeBoardClickListener(phone, this, alertDialog, 0))
        layoutDialog.findViewById<View>(R.id.llPhoneCall)
            .setOnClickListener(NoticeBoardClickListener(phone, this, alertDialog, 1))
        alertDialog.show()
    }

    companion object {
        @JvmStatic
        fun onDialogDismissClick(alertDialog: AlertDialog, v: View?) {
            alertDialog.dismiss()
        }

        /**
         * WhatsApp, when an app handles its links.
         */
        @JvmStatic
        fun onFirstDialogClick(phone: String, fragment: NoticeBoardFragment, alertDialog: AlertDialog, v: View?) {
            alertDialog.dismiss()
            try {
                // startActivity throws when no app handles the whatsapp scheme, and the warning
                // below reports that case.
                fragment.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("whatsapp://send?phone=$phone")))
            } catch (ex: Exception) {
                Alerts.AlertDialogWarning(fragment.activity, "Whatsapp app not installed in your phone?.")
            }
        }

        @JvmStatic
        fun onSecondDialogClick(phone: String, fragment: NoticeBoardFragment, alertDialog: AlertDialog, v: View?) {
            alertDialog.dismiss()
            // ACTION_DIAL only fills in the dialer, so no call permission is needed and the user
            // still places the call.
            fragment.startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phone")))
        }
    }
}

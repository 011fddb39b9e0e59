package com.zalvalor.ui.fragment

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import android.widget.SimpleAdapter
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import com.google.android.material.textview.MaterialTextView
import com.zalvalor.R
import com.zalvalor.modal.static_data.walletcontact.WalletContactData
import com.zalvalor.retrofit_provider.AuthHeaderRetrofitService
import com.zalvalor.retrofit_provider.RetrofitApiClient
import com.zalvalor.retrofit_provider.RetrofitService
import com.zalvalor.retrofit_provider.WebResponse
import com.zalvalor.utils.Alerts
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Response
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
        retrofitApiClient = AuthHeaderRetrofitService.getRetrofit(requireContext())
        for (id in listOf(R.id.tvContact1, R.id.tvContact2)) {
            view.findViewById<MaterialTextView>(id).setOnClickListener { dialogContact((it as MaterialTextView).text.toString()) }
        }
        noticeBoardApi(1)
        walletContact(1)
    }

    private fun noticeBoardApi(attempt: Int) {
        RetrofitService.getServerResponse(requireContext(), Dialog(requireContext()), retrofitApiClient?.noticeBoard(),
            object : WebResponse(requireContext()) {
                override fun onResponseSuccess(result: Response<*>?) {
                    val data = JSONObject((result!!.body() as ResponseBody).string()).getJSONArray("data")
                    val notices = (0 until data.length()).map {
                        mapOf("title" to data.getJSONObject(it).getString("title"),
                            "description" to data.getJSONObject(it).getString("description"))
                    }
                    requireView().findViewById<ListView>(R.id.lvNotice).adapter = SimpleAdapter(requireContext(), notices,
                        android.R.layout.simple_list_item_2, arrayOf("title", "description"),
                        intArrayOf(android.R.id.text1, android.R.id.text2))
                }

                override fun onResponseFailed(error: String?) {
                    Alerts.serverError(requireContext(), error.toString()) { noticeBoardApi(1) }
                }

                override fun retryHandler(attempt: Int) {
                    noticeBoardApi(attempt)
                }
            }, attempt)
    }

    private fun walletContact(attempt: Int) {
        AuthHeaderRetrofitService.walletContact(null, retrofitApiClient?.walletContact(),
            object : WebResponse(requireContext()) {
                override fun onResponseSuccess(result: Response<*>?) {
                    val walletContactData = result!!.body() as WalletContactData
                    val numbers = walletContactData.data?.firstOrNull()?.number?.split(",").orEmpty()
                    listOf(R.id.tvContact1, R.id.tvContact2).forEachIndexed { i, id ->
                        val tvContact = requireView().findViewById<MaterialTextView>(id)
                        tvContact.text = numbers.getOrNull(i)
                        tvContact.visibility = if (numbers.getOrNull(i).isNullOrEmpty()) View.GONE else View.VISIBLE
                    }
                }

                override fun onResponseFailed(error: String?) {
                    Alerts.serverError(requireContext(), error.toString()) { walletContact(1) }
                }

                override fun retryHandler(attempt: Int) {
                    walletContact(attempt)
                }
            }, attempt)
    }

    @SuppressLint("InflateParams")
    private fun dialogContact(phone: String) {
        val layoutDialog = layoutInflater.inflate(R.layout.dialog_select_contact_type, null)
        val alertDialog = AlertDialog.Builder(requireContext()).setView(layoutDialog).create()
        alertDialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        layoutDialog.findViewById<View>(R.id.iv_close).setOnClickListener { onDialogDismissClick(alertDialog, it) }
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
                fragment.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("whatsapp://send?phone=$phone")))
            } catch (ex: Exception) {
                Alerts.AlertDialogWarning(fragment.activity, "Whatsapp app not installed in your phone?.")
            }
        }

        @JvmStatic
        fun onSecondDialogClick(phone: String, fragment: NoticeBoardFragment, alertDialog: AlertDialog, v: View?) {
            alertDialog.dismiss()
            fragment.startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phone")))
        }
    }
}

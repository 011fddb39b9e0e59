/*
 * Handles the server reply for the jackpot result history list in BidsHistoryActivity. Unlike the
 * paged bid handlers, the body arrives already parsed as JackpotResultData, and each reply
 * replaces the whole list instead of adding a page. The activity's shared andarBaharList is
 * emptied first; then, for status 1 with data, a fresh AndarBaharHistoryAdapter is built over that
 * same list, attached to rvHistory, and the list is refilled. Empty data or any other status
 * leaves the list empty and explains why in tvError. Failures show the error and a server alert,
 * and a retry calls jackpotResultHistoryApi again with the stored input.
 */
package com.zalvalor.ui.activity

import android.annotation.SuppressLint
import android.view.View
import android.view.animation.AnimationUtils
import android.view.animation.LayoutAnimationController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.listeners.ImageSourceDispatchListener
import com.google.android.material.textview.MaterialTextView
import com.zalvalor.R
import com.zalvalor.adapter.bids_history_adapter.AndarBaharHistoryAdapter
import com.zalvalor.modal.history_data_modal.jackpotresulthistory.Datum
import com.zalvalor.modal.history_data_modal.jackpotresulthistory.JackpotResultData
import com.zalvalor.retrofit_provider.WebResponse
import com.zalvalor.utils.Alerts
import com.zalvalor.utils.Helper
import retrofit2.Response

class JackpotResultHistoryResponse(
    private val activity: BidsHistoryActivity,
    private val input: String
) :
    WebResponse(activity) {

        override fun onResponseFailed(error: String?) {
            activity.findViewById<MaterialTextView>(R.id.tvError).visibility = View.VISIBLE
            activity.findViewById<MaterialTextView>(R.id.tvError).text = error.toString()
            // A null error reaches both tvError and the alert as the text "null".
            Alerts.serverError(activity, error.toString(), ImageSourceDispatchListener(21))
        }

        @SuppressLint("SetTextI18n", "NotifyDataSetChanged")
        override fun onResponseSuccess(response: Response<*>?) {
            // The body must already be a JackpotResultData; a null response or a body of another
            // type makes this cast throw.
            val mJackpotResultResponse: JackpotResultData = response?.body() as JackpotResultData
            // Clearing and notifying before the status check removes stale rows from an earlier
            // reply, even when this reply fails or carries no data.
            activity.andarBaharList.clear()
            activity.findViewById<RecyclerView>(R.id.rvHistory).adapter?.notifyDataSetChanged()
            when (mJackpotResultResponse.status) {
                1 -> {
                    var adapter: RecyclerView.Adapter<*> =
                        AndarBaharHistoryAdapter(activity, activity.andarBaharList)
                    var layoutAnimationController: LayoutAnimationController
                    if (mJackpotResultResponse.data.size > 0) {
                        layoutAnimationController = AnimationUtils.loadLayoutAnimation(
                            activity,
                            R.anim.layout_animation_left_to_right
                        )

                        activity.findViewById<RecyclerView>(R.id.rvHistory).setHasFixedSize(true)
                        // rvHistory gets a new LinearLayoutManager and adapter on every successful
                        // reply with data, so repeated loads do not rely on earlier setup.
                        activity.findViewById<RecyclerView>(R.id.rvHistory).layoutManager = LinearLayoutManager(activity)

                        // The adapter is kept on the activity and wraps the shared andarBaharList,
                        // so the addAll below followed by the notify is what fills the view.
                        activity.jackPotResultAdapter =
                            AndarBaharHistoryAdapter(activity, activity.andarBaharList)
                        activity.findViewById<RecyclerView>(R.id.rvHistory).adapter = activity.jackPotResultAdapter
                        val dataList: List<Datum> = mJackpotResultResponse.data
                        Helper(activity).getSortedListJackpotResult(dataList)
                        activity.andarBaharList.addAll(dataList)
                        activity.jackPotResultAdapter?.notifyDataSetChanged()
                    } else {
                        // Status 1 with zero rows counts as no data: tvError shows the
                        // lbl_no_data_found label, and the server message goes to a warning
                        // dialog.
                        activity.findViewById<MaterialTextView>(R.id.tvError).visibility = View.VISIBLE
                        activity.findViewById<MaterialTextView>(R.id.tvError).text =
                            activity.getString(R.string.lbl_no_data_found)
                        Alerts.AlertDialogWarning(activity, mJackpotResultResponse.message)
                    }
                    adapter.notifyDataSetChanged()
                }
                else -> {
                    // Any status other than 1 only writes the message into tvError, without the
                    // dialog that the paged handlers show.
                    activity.findViewById<MaterialTextView>(R.id.tvError).visibility = View.VISIBLE
                    activity.findViewById<MaterialTextView>(R.id.tvError).text =
                        mJackpotResultResponse.message.toString()
                }
            }
        }

        override fun retryHandler(nCode: Int) {
            // The retry repeats the jackpot result request with the stored input and the code
            // supplied by the base class.
            activity.jackpotResultHistoryApi(input, nCode)
        }

        companion object {
            @JvmStatic
            fun onDialogButtonClick(view: View?) {
            }
        }
    }

/*
 * Handles the server reply for the starline result history list in BidsHistoryActivity. The body
 * arrives already parsed as StarlineResultData, and every reply replaces the list: the activity's
 * shared starLineResultList is cleared and the current adapter is notified before the status is
 * read. For status 1 with data, rvHistory gets a new layout manager, a new StarlineResultAdapter
 * over that same list and a left-to-right layout animation, and then the list is refilled. Empty
 * data and other statuses leave the list empty with a message in tvError, and failures or retries
 * follow the same pattern as the other history handlers.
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
import com.zalvalor.adapter.bids_history_adapter.StarlineResultAdapter
import com.zalvalor.modal.history_data_modal.starlineresulthistory.Datum
import com.zalvalor.modal.history_data_modal.starlineresulthistory.StarlineResultData
import com.zalvalor.retrofit_provider.WebResponse
import com.zalvalor.utils.Alerts
import com.zalvalor.utils.Helper
import retrofit2.Response

class StarlineResultHistoryResponse(private val activity: BidsHistoryActivity, private val input: String) :
        WebResponse(activity) {

    override fun onResponseFailed(error: String?) {
        activity.findViewById<MaterialTextView>(R.id.tvError).visibility = View.VISIBLE
        activity.findViewById<MaterialTextView>(R.id.tvError).text = error.toString()
        // error.toString() turns a null error into the text "null" on screen and in the alert.
        Alerts.serverError(activity, error.toString(), ImageSourceDispatchListener(22))
    }

    @SuppressLint("SetTextI18n", "NotifyDataSetChanged")
    override fun onResponseSuccess(response: Response<*>?) {
        // A null response or a body that is not StarlineResultData makes this cast throw.
        val mStarlineResultResponse: StarlineResultData = response?.body() as StarlineResultData
        // Emptying the list first means an earlier result set never stays visible behind a failed
        // or empty reply.
        activity.starLineResultList.clear()
        activity.findViewById<RecyclerView>(R.id.rvHistory).adapter?.notifyDataSetChanged()
        when (mStarlineResultResponse.status) {
            1 -> {
                if (mStarlineResultResponse.data.size > 0) {
                    // The animation is loaded only when there are rows to show, and it is attached
                    // to rvHistory below together with the new adapter.
                    val layoutAnimationController: LayoutAnimationController = AnimationUtils.loadLayoutAnimation(
                            activity,
                            R.anim.layout_animation_left_to_right
                    )
                    activity.findViewById<RecyclerView>(R.id.rvHistory).setHasFixedSize(true)
                    activity.findViewById<RecyclerView>(R.id.rvHistory).layoutManager = LinearLayoutManager(activity)
                    // The new adapter is stored on the activity and reads the shared
                    // starLineResultList, so the rows come from the addAll and notify below.
                    activity.starlineResultAdapter =
                            StarlineResultAdapter(activity, activity.starLineResultList)
                    activity.findViewById<RecyclerView>(R.id.rvHistory).adapter = activity.starlineResultAdapter
                    activity.findViewById<RecyclerView>(R.id.rvHistory).layoutAnimation = layoutAnimationController
                    val dataList: List<Datum> = mStarlineResultResponse.data
                    Helper(activity).getSortedListStarlineResult(dataList)
                    activity.starLineResultList.addAll(dataList)
                    activity.starlineResultAdapter?.notifyDataSetChanged()
                } else {
                    activity.findViewById<MaterialTextView>(R.id.tvError).visibility = View.VISIBLE
                    // This text is fixed in code rather than taken from a string resource, while
                    // the server message goes to a warning dialog.
                    activity.findViewById<MaterialTextView>(R.id.tvError).text = "No data found"
                    Alerts.AlertDialogWarning(activity, mStarlineResultResponse.message)
                }
            }
            else -> {
                // A status other than 1 shows only the server message inline, with no dialog.
                activity.findViewById<MaterialTextView>(R.id.tvError).visibility = View.VISIBLE
                activity.findViewById<MaterialTextView>(R.id.tvError).text =
                        mStarlineResultResponse.message.toString()
            }
        }
    }

    override fun retryHandler(nCode: Int) {
        // The retry re-issues the starline result request with the stored input and the code
        // supplied by the base class.
        activity.starlineResultHistoryApi(input, nCode)
    }

    companion object {
        @JvmStatic
        fun onDialogButtonClick(view: View?) {
        }
    }
}

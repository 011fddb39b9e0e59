/*
 * Shows the logged-in user's account statement as a paged list, loading one page at a time from an
 * authenticated endpoint. onCreate wires the toolbar, the back, rotate and next buttons, and an
 * adapter that starts empty, then requests page "1". accountHistoryPaginationApi posts the user id
 * and skip value, appends each successful page's records to the adapter, and relabels the Next
 * button with current/total. The last parsed page is kept in accountHistory, which
 * onNextButtonClick advances to pick the next skip value.
 */
package com.zalvalor.ui.activity

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.listeners.ImageSourceDispatchListener
import com.google.gson.Gson
import com.zalvalor.R
import com.zalvalor.adapter.AccountPaginationAdapter
import com.zalvalor.constant.Constant
import com.zalvalor.databinding.ActivityAccountStatementBinding
import com.zalvalor.modal.transaction_statement.AccountHistory
import com.zalvalor.modal.transaction_statement.RecordsItem
import com.zalvalor.retrofit_provider.AuthHeaderRetrofitService
import com.zalvalor.retrofit_provider.WebResponse
import com.zalvalor.utils.AppPreference
import com.zalvalor.utils.Alerts
import com.zalvalor.utils.BaseActivity
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Response

class AccountStatementActivity : BaseActivity(){
    lateinit var binding: ActivityAccountStatementBinding

    lateinit var paginationAdapter: AccountPaginationAdapter

    private lateinit var layoutManger: LinearLayoutManager
    /**
     * Stays null until the first successful response, and is replaced by each later page;
     * onNextButtonClick both reads and increments its current field.
     */
    var accountHistory: AccountHistory? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_account_statement)
        setSupportActionBar(binding.toolbar)
        if (supportActionBar != null) {
            supportActionBar?.setDisplayShowTitleEnabled(false)
        }

        binding.ivBack.setOnClickListener(AccountStatementClickListener(this, 0))
        binding.ivRotate.setOnClickListener(AccountStatementClickListener(this, 1))
        binding.tvMessage.visibility = View.GONE
        // Pages are appended to this list, never replaced, so itemCount of zero means no page has
        // loaded yet.
        val usersList: ArrayList<RecordsItem?> = ArrayList()
        paginationAdapter = AccountPaginationAdapter(this, usersList)
        binding.rvAccountStatement.adapter = paginationAdapter
        layoutManger = LinearLayoutManager(this)
        binding.rvAccountStatement.layoutManager = layoutManger
        binding.btnNext.setOnClickListener(AccountStatementClickListener(this, 2))

        // The skip value is used as a page number: Next later sends current + 1, so after page 1
        // it sends "2".
        accountHistoryPaginationApi("1", 1)
    }

    /**
     * Sends JSON with id and skipValue to the server; attempt is handed to getServerResponse and
     * back through retryHandler, which repeats the request with the same skipValue.
     */
    fun accountHistoryPaginationApi(skipValue: String?, attempt: Int) {
        val userId = AppPreference.getStringPreference(this, "userLoginId")
        val web_request = JSONObject()
            .put("id", userId)
            .put("skipValue", skipValue)
        val body = web_request.toString().toRequestBody(Constant.MEDIA_TYPE_JSON_UTF8)
        val progressDialog = Dialog(this@AccountStatementActivity)
        val call = retrofitApiClientAuth?.getTranscationHistoryPaginatin(body)
        AuthHeaderRetrofitService.getServerResponse(progressDialog, call, object : WebResponse(this) {
            override fun onResponseFailed(error: String?) {
                // A failed request shows the error in tvMessage and as a server-error alert, even
                // when earlier pages are already listed.
                binding.tvMessage.visibility = View.VISIBLE
                binding.tvMessage.text = error.toString()
                Alerts.serverError(this@AccountStatementActivity, error.toString(), ImageSourceDispatchListener(7))
            }

            @SuppressLint("SetTextI18n")
            override fun onResponseSuccess(result: Response<*>?) {
                val response = (result?.body() as ResponseBody).string()
                val mainJsonObject = JSONObject(response)
                Log.e("OnResponse", mainJsonObject.toString())
                val status = mainJsonObject.optInt("status")
                if (status == 1) {
                    // The whole response object is parsed, so its current and totalPage fields
                    // drive the button label and the next request.
                    accountHistory = Gson().fromJson(mainJsonObject.toString(), AccountHistory::class.java)
                    // New records go after the existing ones, so the list grows page by page
                    // instead of showing one page at a time.
                    paginationAdapter.addItems(accountHistory?.records)
                    findViewById<RecyclerView>(R.id.rvAccountStatement).adapter = paginationAdapter
                    paginationAdapter.notifyDataSetChanged()
                    // For example, current 2 and totalPage 5 give "Next (2/5)".
                    binding.btnNext.setText("Next (" + accountHistory?.current + "/" + accountHistory?.totalPage + ")")
                } else {
                    // The message goes into tvMessage only when nothing is listed, so a failed
                    // later page leaves earlier rows visible; the warning alert appears in both
                    // cases.
                    if (paginationAdapter.itemCount == 0) {
                        binding.tvMessage.visibility = View.VISIBLE
                        binding.tvMessage.text = mainJsonObject.optString("message")
                    }
                    Alerts.AlertDialogWarning(
                        this@AccountStatementActivity,
                        mainJsonObject.optString("message")
                    )
                }
            }

            override fun retryHandler(attempt: Int) {
                accountHistoryPaginationApi(skipValue, attempt)
            }
        }, attempt)
    }

    // function for changing screen orientation
    private fun onRotateMobile() {
        // Flips relative to the current configuration: portrait requests landscape, and anything
        // else requests portrait.
        requestedOrientation =
            if (this.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE else ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }

    companion object {
        @JvmStatic
        fun onDialogButtonClick(view: View?) {
        }

        @JvmStatic
        fun onBackButtonClick(activity: AccountStatementActivity, view: View) = activity.onBackPressed()

        @JvmStatic
        fun onRotateButtonClick(activity: AccountStatementActivity, view: View) = activity.onRotateMobile()

        @JvmStatic
        fun onNextButtonClick(activity: AccountStatementActivity, view: View) = with(activity) {
            // Advance to the next page, or send a blank skip value when nothing has loaded yet
            val skip: String
            if (accountHistory != null) {
                // The page counter is advanced before the request is sent, so the label and next
                // skip value both follow it; from current 3 the request uses skip "4".
                accountHistory!!.current = accountHistory!!.current + 1
                skip = accountHistory!!.current.toString()
                Log.e("PAGE", skip + "/" + accountHistory!!.totalPage)
            } else {
                skip = " "
            }
            accountHistoryPaginationApi(skip, 1)
        }
    }
}

/*
 * Collects a free-text idea and posts it as JSON to the server, with the stored login id and user
 * name attached. onCreate wires a live character counter and the submit and back listeners.
 * onSubmitClick checks the field, builds the request body and hands it to
 * AuthHeaderRetrofitService together with a WebResponse callback. That callback clears the field
 * and shows the server's message on success, and shows a server error on failure. When a retry is
 * requested, it calls onSubmitClick again with the attempt number it is given.
 */
package com.zalvalor.ui.activity

import android.app.Dialog
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View

import com.zalvalor.R
import com.zalvalor.constant.Constant
import com.zalvalor.retrofit_provider.AuthHeaderRetrofitService
import com.zalvalor.retrofit_provider.WebResponse
import com.zalvalor.utils.Alerts
import com.zalvalor.utils.AppPreference
import com.zalvalor.utils.BaseActivity

import kotlinx.android.synthetic.main.activity_sumit_idea.*

import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody

import org.json.JSONObject

import retrofit2.Response

class SumitIdeaActivity : BaseActivity() {


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_sumit_idea)
        et_idea.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {

            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            // The counter shows the current length against 500, so 12 typed characters give
            // "12/500"; it only displays the count and does not limit what can be typed.
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                tv_counter.text = "${p0?.length}/500"
            }
        })

        btnSubmitData.setOnClickListener(SumitIdeaClickListener(this, 1))
        ivBack.setOnClickListener(SumitIdeaClickListener(this, 0))
    }



    /**
     * attempt defaults to 1 for button taps, while retries pass their own count through
     * retryHandler.
     */
    fun onSubmitClick(v: View, attempt: Int = 1) {
        // Only a completely empty field is rejected, and in that case no request is sent.
        if (et_idea.text?.length == 0) {
            et_idea.error = "Please Enter Your Idea"
            et_idea.requestFocus()
            return
        }
        val jsonObject = JSONObject().apply {
            put("userid", AppPreference.getStringPreference(this@SumitIdeaActivity, "userLoginId"))
            put("username", AppPreference.getStringPreference(this@SumitIdeaActivity, "userLoginUserName"))
            put("idea", et_idea.text?.trim().toString())
        }
        val req: RequestBody = jsonObject.toString()
            .toRequestBody(Constant.MEDIA_TYPE_JSON_UTF8)

        val dialog = Dialog(this@SumitIdeaActivity)
        AuthHeaderRetrofitService.getServerResponse(
            dialog,
            AuthHeaderRetrofitService.getRetrofit(this@SumitIdeaActivity)?.submitIdea(req),
            object : WebResponse(this@SumitIdeaActivity) {
                override fun onResponseSuccess(result: Response<*>?) {
                    val responseBody = result?.body() as ResponseBody
                    try {
                        val resObject = JSONObject(responseBody.string())
                        Log.e("OnResponse", resObject.toString())
                        // The field is cleared as soon as the body parses as JSON, so if the
                        // "message" key is missing the text is already gone, the exception is
                        // caught below and no dialog appears.
                        et_idea.setText("")
                        Alerts.AlertDialogSuccess(this@SumitIdeaActivity, "Thank you", resObject.getString("message"))


                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                override fun onResponseFailed(error: String?) {


                    Alerts.serverError(
                        this@SumitIdeaActivity, error.toString(),
                        AlertsClickListener(1))
                }

                override fun retryHandler(attempt: Int) {
                    onSubmitClick(v, attempt)
                }
            }, attempt
        )
    }

    companion object {
        @JvmStatic
        fun onResponseFailedClick(view: View?) {
        }

        @JvmStatic
        fun onSubmitButtonClick(activity: SumitIdeaActivity, view: View) {
            activity.onSubmitClick(view)
        }

        @JvmStatic
        fun onBackButtonClick(activity: SumitIdeaActivity, view: View?) {
            activity.onBackPressed()
        }
    }
}

/*
 * Lets the user set a new four-digit MPIN, entered one digit per field in a first row and a
 * confirm row. init chains the fields so input moves focus forward, and the last confirm digit
 * presses the set button itself. changePassword validates both rows, then posts the PIN with the
 * device id to resetMPIN; on status 1 it stores the PIN locally and restarts at SplashActivity.
 */
package com.zalvalor.ui.activity

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.google.android.material.button.MaterialButton
import com.zalvalor.R
import com.zalvalor.constant.Constant
import com.zalvalor.retrofit_provider.RetrofitApiClient
import com.zalvalor.retrofit_provider.RetrofitService
import com.zalvalor.retrofit_provider.WebResponse
import com.zalvalor.utils.Alerts
import com.zalvalor.utils.AppPreference
import com.zalvalor.utils.BaseActivity
import com.zalvalor.utils.Helper
import com.zalvalor.utils.customviews.GenericKeyEvent
import com.zalvalor.utils.customviews.GenericTextWatcher
import kotlinx.android.synthetic.main.acvitiy_change_mpin.*
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Response

class ChangeMpinActivity : BaseActivity() {
	private var from = ""
	private var otp = ""
	private var uPass = ""

	var retrofitApiClient: RetrofitApiClient? = null
	companion object {

		@JvmStatic
		fun onSaveButtonClick(activity : ChangeMpinActivity,view: View?) {
			// Starts the first attempt; retryHandler passes later attempt numbers to the same
			// method.
			activity.changePassword(1)
		}

		@JvmStatic
		fun onBackButtonClick(activity : ChangeMpinActivity,view: View?) {
			activity.onBackPressed()
		}
	}

	/**
	 * Change password api call.
	 */
	private fun changePassword(attempt: Int) {
		// Nothing is sent when validation fails, because isValidPassword has already shown the
		// alert.
		if (isValidPassword()) {
			val deviceId = Helper(this).deviceId
			// The mpin sent is the four digits with the device id appended, so 1234 and device id
			// abc give 1234abc, and deviceId is also sent by itself.
			val uPassEncrypt = uPass + deviceId
			val params = JSONObject().put("deviceId", deviceId)
					.put("mpin", uPassEncrypt).toString()
			val body = params.toRequestBody(Constant.MEDIA_TYPE_JSON_UTF8)
			// A new Dialog is built on every call, including each retry.
			val pairs = Dialog(this)
			RetrofitService.getServerResponse(this,pairs, retrofitApiClient?.resetMPIN(body),
					object : WebResponse(this) {
						override fun onResponseSuccess(result: Response<*>?) {
							val response = result?.body() as ResponseBody
							try {
								val jsonObject = JSONObject(response.string())
								if (jsonObject.getInt("status") == 1) {
									hideKeyboard()
									// The plain four digits, without the device id, are what is
									// kept under userMpin.
									AppPreference.setStringPreference(
											this@ChangeMpinActivity, "userMpin", uPass)
									Alerts.show(this@ChangeMpinActivity, jsonObject.getString("message"))
									val intent: Intent
									if (from == "forgotMpin") {
										intent = Intent(this@ChangeMpinActivity, SplashActivity::class.java)
										// Both outcomes of the from check restart at
										// SplashActivity with the task cleared, so back cannot
										// return here.
										intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_NO_HISTORY or Intent.FLAG_ACTIVITY_CLEAR_TOP
									} else {
										intent = Intent(this@ChangeMpinActivity, SplashActivity::class.java)
										intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_NO_HISTORY or Intent.FLAG_ACTIVITY_CLEAR_TOP
									}
									startActivity(intent)
									finish()
								} else {
									Alerts.AlertDialogWarning(this@ChangeMpinActivity, jsonObject.getString("message"))
								}
							} catch (e: java.lang.Exception) {
								Alerts.AlertDialogWarning(this@ChangeMpinActivity, e.message)
							}
						}

						override fun onResponseFailed(error: String?) {
							Alerts.AlertDialogWarning(this@ChangeMpinActivity, error)
						}

						override fun retryHandler(attempt: Int) {
							// A retry re-runs validation and rebuilds the body from the fields as
							// they are now.
							changePassword(attempt)
						}
					}, attempt)
		}
	}

	private fun init() {

		edtMpinNumber1.addTextChangedListener(GenericTextWatcher(edtMpinNumber1, edtMpinNumber2, null))
		edtMpinNumber2.addTextChangedListener(GenericTextWatcher(edtMpinNumber2, edtMpinNumber3, null))
		edtMpinNumber3.addTextChangedListener(GenericTextWatcher(edtMpinNumber3, edtMpinNumber4, null))
		// The fourth MPIN field passes focus to the first confirm field, so both rows fill in one
		// pass.
		edtMpinNumber4.addTextChangedListener(GenericTextWatcher(edtMpinNumber4, edtConfirmMpinNumber1, null))
		edtConfirmMpinNumber1.addTextChangedListener(GenericTextWatcher(edtConfirmMpinNumber1, edtConfirmMpinNumber2, null))
		edtConfirmMpinNumber2.addTextChangedListener(GenericTextWatcher(edtConfirmMpinNumber2, edtConfirmMpinNumber3, null))
		edtConfirmMpinNumber3.addTextChangedListener(GenericTextWatcher(edtConfirmMpinNumber3, edtConfirmMpinNumber4, null))
		// The last confirm field has no next field; it hides the keyboard and clicks btnSetMpin,
		// so a full entry submits without a tap.
		edtConfirmMpinNumber4.addTextChangedListener(GenericTextWatcher(edtConfirmMpinNumber4, null, object : GenericTextWatcher.InputListener {
			override fun onLastNumberEntered() {
				hideKeyboard()
				findViewById<MaterialButton>(R.id.btnSetMpin).performClick()
			}
		}))

		// The first field of each row gets no key listener, as it has no earlier field to pair
		// with.
		edtMpinNumber2.setOnKeyListener(GenericKeyEvent(edtMpinNumber2, edtMpinNumber1))
		edtMpinNumber3.setOnKeyListener(GenericKeyEvent(edtMpinNumber3, edtMpinNumber2))
		edtMpinNumber4.setOnKeyListener(GenericKeyEvent(edtMpinNumber4, edtMpinNumber3))
		edtConfirmMpinNumber2.setOnKeyListener(GenericKeyEvent(edtConfirmMpinNumber2, edtConfirmMpinNumber1))
		edtConfirmMpinNumber3.setOnKeyListener(GenericKeyEvent(edtConfirmMpinNumber3, edtConfirmMpinNumber2))
		edtConfirmMpinNumber4.setOnKeyListener(GenericKeyEvent(edtConfirmMpinNumber4, edtConfirmMpinNumber3))

		findViewById<MaterialButton>(R.id.btnSetMpin).setOnClickListener(ChangeMpinClickListener(this, 1))
		findViewById<MaterialButton>(R.id.btnBack).setOnClickListener(ChangeMpinClickListener(this, 0))
		edtMpinNumber1.requestFocus()
	}

	/**
	 * Is valid password boolean.
	 *
	 * @return the boolean
	 */
	private fun isValidPassword(): Boolean {
		// uPass is a field set here as a side effect, so changePassword and the success handler
		// read the value that was validated.
		uPass = ("" + edtMpinNumber1.text.toString() + edtMpinNumber2.text.toString() + edtMpinNumber3.text.toString() + edtMpinNumber4.text.toString())

		val uConfirmPass = ("" + edtConfirmMpinNumber1.text.toString() + edtConfirmMpinNumber2.text.toString() + edtConfirmMpinNumber3.text.toString() + edtConfirmMpinNumber4.text.toString())

		// Checks run in order: empty first row, then mismatch, then length. Entering 12 in both
		// rows fails only on length, while an empty first row with 1 in the confirm row reports
		// emptiness.
		when {
			uPass.isEmpty() -> {
				Alerts.AlertDialogFail(this, parent, getString(R.string.mpin_should_not_empty))
			}
			uConfirmPass != uPass -> {
				Alerts.AlertDialogFail(this, parent, getString(R.string.both_mpin_should_same))
			}
			uPass.length != 4 -> {
				Alerts.show(this,"MPIN length must be four character ?.")
			}
			else -> {
				return true
			}
		}
		return false
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		setContentView(R.layout.acvitiy_change_mpin)
		retrofitApiClient = RetrofitService.getRetrofit(this)
		val bundle = intent
		// A missing extra gives null, and toString turns it into the text null, so from is never
		// null.
		from = bundle.getStringExtra("from").toString()
		otp = bundle.getStringExtra("otp").toString()
		init()
	}
}

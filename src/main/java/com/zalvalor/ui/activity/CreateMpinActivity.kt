/*
 * Collects a four-digit MPIN and its confirmation from eight single-character boxes. The boxes are
 * chained so that typing moves focus forward and a key press can move it back. onConfirmMpinClick
 * joins each row of four boxes, checks the length and then the match, and forwards every incoming
 * extra plus "mpin" to EnterOtpActivity. The back handler calls onBackPressed.
 */
package com.zalvalor.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import com.google.android.material.textfield.TextInputEditText
import com.zalvalor.R
import com.zalvalor.databinding.ActivityCreateMpinBinding
import com.zalvalor.utils.Alerts
import com.zalvalor.utils.BaseActivity
import com.zalvalor.utils.customviews.GenericKeyEvent
import com.zalvalor.utils.customviews.GenericTextWatcher

/**
 * The new user picks a four-digit MPIN; it goes on to OTP entry as the extra "mpin", beside the
 * sign-up extras.
 */
class CreateMpinActivity : BaseActivity() {
    /**
     * Set in onCreate. The companion handlers read the boxes through it, so they must not run
     * before onCreate has finished.
     */
    lateinit var binding: ActivityCreateMpinBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_create_mpin)
        binding.btnCreateMpin.setOnClickListener(CreateMpinClickListener(this, 0))
        binding.btnBack.setOnClickListener(CreateMpinClickListener(this, 1))
        binding.run {
            val boxes = listOf(edtMpinNumber1, edtMpinNumber2, edtMpinNumber3, edtMpinNumber4,
                edtConfirmMpinNumber1, edtConfirmMpinNumber2, edtConfirmMpinNumber3, edtConfirmMpinNumber4)
            // Each watcher gets the next box, or null after the last one through getOrNull, so the
            // fourth MPIN box moves on into the first confirm box. Every box except the first gets
            // a key listener that points at the box before it.
            boxes.forEachIndexed { i, box ->
                box.addTextChangedListener(GenericTextWatcher(box, boxes.getOrNull(i + 1), null))
                if (i > 0) box.setOnKeyListener(GenericKeyEvent(box, boxes[i - 1]))
            }
            edtMpinNumber1.requestFocus()
        }
    }

    /**
     * Joins the boxes' text in order. An empty box adds nothing, so three filled boxes give a
     * three-character string.
     */
    private fun pin(vararg boxes: TextInputEditText) = boxes.joinToString("") { it.text.toString() }

    companion object {
        @JvmStatic
        fun onConfirmMpinClick(activity: CreateMpinActivity, view: View?) {
            activity.hideKeyboard()
            val binding = activity.binding
            val mpin = activity.pin(binding.edtMpinNumber1, binding.edtMpinNumber2, binding.edtMpinNumber3, binding.edtMpinNumber4)
            val confirm = activity.pin(binding.edtConfirmMpinNumber1, binding.edtConfirmMpinNumber2,
                binding.edtConfirmMpinNumber3, binding.edtConfirmMpinNumber4)
            // On success, the intent copies every extra this screen received and adds "mpin". This
            // screen is not finished, so it stays behind EnterOtpActivity.
            when {
                // A short entry fails here even when both rows agree: "12" with "12" gets the
                // invalid-MPIN message.
                mpin.length != 4 -> Alerts.show(activity, activity.getString(R.string.error_enter_valid_mpin))
                mpin != confirm -> Alerts.show(activity, activity.getString(R.string.both_mpin_should_same))
                else -> activity.startActivity(
                    Intent(activity, EnterOtpActivity::class.java).putExtras(activity.intent).putExtra("mpin", mpin)
                )
            }
        }

        @JvmStatic
        fun onBackButtonClick(activity: CreateMpinActivity, view: View?) = activity.onBackPressed()
    }
}

/*
 * Date-picker dialog fragment whose OK button is routed through NavigationDialogListener to the
 * static onOkButtonClick. That method reads the picker and passes the chosen date to the host
 * activity.
 */
package com.zalvalor.utils

import android.app.DatePickerDialog
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import com.zalvalor.ui.NavigationDialogListener
import java.util.Calendar

/**
 * Picks a date, today at first, and hands it to the host activity, a DateDialogListener.
 */
class DatePickerFragment : DialogFragment() {

    interface DateDialogListener {
        fun onFinishDialog(date: java.util.Date)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val today = Calendar.getInstance()
        // No date-set listener is given. The positive button set next takes the OK position, so
        // the choice is read only when OK is pressed.
        val dialog = DatePickerDialog(
            requireContext(), null,
            today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH)
        )
        dialog.setButton(DialogInterface.BUTTON_POSITIVE, getString(android.R.string.ok), NavigationDialogListener(this, 1))
        return dialog
    }

    companion object {
        @JvmStatic
        fun onOkButtonClick(fragment: DatePickerFragment, dialog: DialogInterface, which: Int) {
            // The host activity must implement DateDialogListener, or the cast below throws
            // ClassCastException.
            val picker = (dialog as DatePickerDialog).datePicker
            // Starts from the current moment and changes only the year, month and day, so the Date
            // keeps the time of day at which OK was pressed. The picker and Calendar both count
            // months from 0, so the month passes through unchanged.
            val date = Calendar.getInstance().apply {
                set(picker.year, picker.month, picker.dayOfMonth)
            }.time
            (fragment.activity as DateDialogListener).onFinishDialog(date)
        }
    }
}

/*
 * Converts date strings between the server's month-first form, the shown day-first form and an
 * English weekday name, all through one private convert helper. The instance methods and companion
 * methods are interchangeable entry points over the same two conversions.
 */
package com.zalvalor.utils

import android.widget.TextView
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Dates as the server sends them (MM/dd/yyyy) turned into the form shown (dd/MM/yyyy), and the
 * weekday of a shown date. A date that does not parse is returned as it came.
 */
class DateFormatToDisplay {
    fun parseDateToddMMyyyy(date: String?): String = convert(date, SERVER, DISPLAY)

    fun getDayName(date: String): String = convert(date, DISPLAY, "EEEE")

    companion object {
        private const val SERVER = "MM/dd/yyyy"
        private const val DISPLAY = "dd/MM/yyyy"

        // A new SimpleDateFormat is made on each call, because instances hold mutable state and
        // are not thread-safe. Locale.ENGLISH keeps weekday names English on any device. A null
        // date makes date!! throw inside the try, so it comes back as an empty string.
        private fun convert(date: String?, from: String, to: String): String = try {
            SimpleDateFormat(to, Locale.ENGLISH).format(SimpleDateFormat(from, Locale.ENGLISH).parse(date!!)!!)
        } catch (e: Exception) {
            date.orEmpty()
        }

        /**
         * The server date as shown; the view and the flag are not used.
         */
        fun convertDateFormat(view: TextView, flag: Boolean, date: String): String = convert(date, SERVER, DISPLAY)

        // Gives the same result as parseDateToddMMyyyy whatever label and flag hold.
        fun formatDate(label: String, flag: Boolean, date: String): String = convert(date, SERVER, DISPLAY)

        fun getFormattedDate(date: String): String = convert(date, DISPLAY, "EEEE")

        fun formatCurrentDate(date: String): String? = convert(date, DISPLAY, "EEEE")
    }
}

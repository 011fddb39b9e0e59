/*
 * Validates OTP input: the whole string must be exactly four digits, with no spaces.
 */
package com.zalvalor.utils.sms_retriever

object OtpCheker {
    /**
     * An OTP is four digits.
     */
    @JvmStatic
    fun isValidOTP(otp: String): Boolean = otp.matches(Regex("\\d{4}"))
}

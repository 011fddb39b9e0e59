/*
 * Holds that reply; both classes implement Serializable, since serializing the outer object also
 * writes its nested Data.
 */
package com.zalvalor.modal.logindetails.new_device_old_account

import java.io.Serializable

/**
 * The server's answer for a mobile number registered on another device.
 */
data class GetOldDeviceDetails(val status: Int, val message: String?, val data: Data) : Serializable {
    data class Data(val token: String, val userName: String, val mobileNumber: String) : Serializable
}

package com.zalvalor.modal.ifsc_check

import com.google.gson.annotations.SerializedName

/**
 * The IFSC lookup's answer for one branch.
 */
class IFSCDetail(
    @SerializedName("BANK") val bank: String?,
    @SerializedName("BRANCH") val branch: String?,
    @SerializedName("CITY") val city: String?
)

package com.zalvalor.modal.dashboard_gamelist

import android.os.Parcel
import android.os.Parcelable

/**
 * A main-market provider, handed from screen to screen as the "PROVIDER" extra.
 */
data class Result(
    val providerId: String?,
    val providerName: String?,
    val jodiLink: String?,
    val pannaLink: String?
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(providerId)
        dest.writeString(providerName)
        dest.writeString(jodiLink)
        dest.writeString(pannaLink)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Result> {
            override fun createFromParcel(p: Parcel) = Result(p.readString(), p.readString(), p.readString(), p.readString())
            override fun newArray(size: Int) = arrayOfNulls<Result>(size)
        }
    }
}

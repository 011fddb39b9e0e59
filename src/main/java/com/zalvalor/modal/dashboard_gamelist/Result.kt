/*
 * Carries a provider between screens by writing its seven nullable strings to a parcel and
 * rebuilding it from them.
 */
package com.zalvalor.modal.dashboard_gamelist

import android.os.Parcel
import android.os.Parcelable

/**
 * A main-market provider, handed from screen to screen as the "PROVIDER" extra; the home page
 * also shows its last result and its open and close times.
 */
data class Result(
    val providerId: String?,
    val providerName: String?,
    val jodiLink: String?,
    val pannaLink: String?,
    val providerResult: String? = null,
    val openTime: String? = null,
    val closeTime: String? = null
) : Parcelable {
    /**
     * The write order must match createFromParcel, which reads the strings back into the
     * constructor in declaration order, so a new field means changing both.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(providerId)
        dest.writeString(providerName)
        dest.writeString(jodiLink)
        dest.writeString(pannaLink)
        dest.writeString(providerResult)
        dest.writeString(openTime)
        dest.writeString(closeTime)
    }

    /**
     * No file descriptors are written.
     */
    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Result> {
            override fun createFromParcel(p: Parcel) = Result(
                p.readString(), p.readString(), p.readString(), p.readString(), p.readString(), p.readString(), p.readString()
            )
            // The array's slots start as null.
            override fun newArray(size: Int) = arrayOfNulls<Result>(size)
        }
    }
}

/*
 * A Parcelable record of a jackpot provider and its date, packed and unpacked as four strings.
 */
package com.zalvalor.ui.fragment.jackpot_fragments.modal

import android.os.Parcel
import android.os.Parcelable

/**
 * A jackpot game, handed to its screens as the "PROVIDER" extra; gameDate is MM/dd/yyyy;
 * providerResult is the day's declared result.
 */
data class Result(
    val providerId: String?, val providerName: String?, val gameDate: String?, val providerResult: String? = null
) : Parcelable {
    /**
     * The write order must match the read order in createFromParcel, or fields land in the wrong
     * places.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(providerId)
        dest.writeString(providerName)
        dest.writeString(gameDate)
        dest.writeString(providerResult)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Result> {
            // providerResult is read back like the other fields, so a stored result survives the
            // parcel.
            override fun createFromParcel(p: Parcel) = Result(p.readString(), p.readString(), p.readString(), p.readString())
            override fun newArray(size: Int) = arrayOfNulls<Result>(size)
        }
    }
}

/*
 * A feedback option with a title, an optional hint and optional nested options, mapped from JSON
 * by Gson names and passed between Android components as a Parcelable. writeToParcel and the
 * Parcel constructor must keep the same field order, and nested options go through the same pair
 * recursively.
 */
package com.raltator.videodownloader.sendfeedbacklibrary.data.local

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class FeedBackOption(@SerializedName("title") val title: String,
                          @SerializedName("hint_text") val hintText: String?,
                          @SerializedName("options") val feedBackOptionList: ArrayList<FeedBackOption>?) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString(),
        if (parcel.readInt() != 0) {
            ArrayList<FeedBackOption>().apply {
                // A count of 0 gives an empty range, so an empty non-null list survives the round
                // trip.
                for (i in 1..parcel.readInt()) {
                    add(FeedBackOption(parcel))
                }
            }
        } else null)

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(hintText)
        if (feedBackOptionList != null){
            parcel.writeInt(1)
            parcel.writeInt(feedBackOptionList.size)
            feedBackOptionList.forEach {
                it.writeToParcel(parcel, 0)
            }
        } else parcel.writeInt(0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FeedBackOption> {
        override fun createFromParcel(parcel: Parcel): FeedBackOption {
            return FeedBackOption(
                parcel
            )
        }

        override fun newArray(size: Int): Array<FeedBackOption?> {
            return arrayOfNulls(size)
        }
    }
}

/*
 * Top-level Gson model holding a feedback screen title and its list of feedback options.
 */
package com.raltator.videodownloader.sendfeedbacklibrary.data.local

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class SendFeedBackObj(
    @SerializedName("send_feed_back_options")
    val feedBackOptionList: ArrayList<FeedBackOption>,
    @SerializedName("title")
    val title: String
)

package app.referrer

import android.content.Context
import android.text.TextUtils
import app.analytics.EventManager
import app.analytics.InstallReferralEvent
import app.analytics.ReferrerMediumEvent
import app.analytics.ReferrerSourceEvent
import app.logging.Logger
import com.android.installreferrer.api.InstallReferrerClient
import java.io.UnsupportedEncodingException
import java.net.URLDecoder

/**
 * Helper class to handle functional part of referres to maintain centralize code for logging and
 * other part
 * @param context Application context.
 * */
class ReferrerHelper(context: Context) {

    /**
     * Tag used for logging
     * */
    @JvmField
    val tag = "Pi_ReferrerHelper"

    /**
     * Build and hold client instance to query for the referrer params
     * */
    @JvmField
    val referrerClient = InstallReferrerClient.newBuilder(context).build()

    /**
     * Google Play store referrer parse function
     * @param referrerUrl "&"-separated list of URL-encoded key=value pairs
     * @return map of referrer params (empty map when the referrer is empty)
     * */
    @Throws(UnsupportedEncodingException::class)
    fun parseReferrerParams(referrerUrl: String): Map<String, String>
    {
        // Keeps the referrer's order; a repeated key keeps its last value.
        val referrerMap = LinkedHashMap<String, String>()
        // Drops trailing empty pieces, so "a=1&" yields one pair and an empty referrer yields an
        // empty map.
        val pairs = referrerUrl.split("&".toRegex())
                .dropLastWhile { it.isEmpty() }
                .toTypedArray()
        for (pair in pairs) {
            // Splits at the first '=', so "a=b=c" gives key "a" and value "b=c". A piece without
            // '=' (a bare flag) carries no value and is skipped.
            val idx = pair.indexOf("=")
            if (idx < 0) continue
            referrerMap[URLDecoder.decode(pair.substring(0, idx), "UTF-8")] = URLDecoder.decode(pair.substring(idx + 1), "UTF-8")
        }
        return referrerMap
    }

    /**
     * Logs the referrer params and dispatches them as analytics events
     * */
    fun dispatchReferrer(referrerMap:Map<String,String>) {
        // An empty map sends no events and logs nothing.
        if (referrerMap.isNotEmpty()) {
            Logger.info(tag, "onInstallReferrerSetupFinished() :: referrerMap : $referrerMap")
            EventManager.instance.launchInCoroutine(InstallReferralEvent(referrerMap))

            val source = referrerMap["utm_source"]
            // isEmpty is true for null and "", so the !! below only sees a non-empty value.
            if (!TextUtils.isEmpty(source)) {
                EventManager.instance.launchInCoroutine(ReferrerSourceEvent(source!!))
            }

            val medium = referrerMap["utm_medium"]
            if (!TextUtils.isEmpty(medium)) {
                EventManager.instance.launchInCoroutine(ReferrerMediumEvent(medium!!))
            }
        }
    }
}

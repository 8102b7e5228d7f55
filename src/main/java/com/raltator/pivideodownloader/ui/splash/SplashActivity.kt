/*
 * Starts the app. It fetches a dynamic link on a background IO coroutine, logs an app-open event
 * and a current_version user property, then opens MainActivity after a 350 ms delay. The companion
 * turns the parameters that follow "referrer=" in a URL-encoded link query into a key/value map.
 */
package com.raltator.pivideodownloader.ui.splash

import android.os.Bundle
import android.os.Handler
import androidx.appcompat.app.AppCompatActivity
import app.analytics.AppOpenCountEvent
import app.analytics.EventManager
import app.analytics.UserPropertyEvent
import splash.FetchDynamicLinkTask
import app.sdk.launchActivity
import com.raltator.pivideodownloader.ui.main.MainActivity
import java.io.UnsupportedEncodingException
import java.net.URLDecoder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class SplashActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        //fetch the dynamic link in the background
        GlobalScope.launch(context = Dispatchers.IO, block = FetchDynamicLinkTask(this@SplashActivity, null) as suspend CoroutineScope.() -> Unit)


        EventManager.instance.launchInCoroutine(AppOpenCountEvent.INSTANCE)
        EventManager.instance.launchInCoroutine(UserPropertyEvent("current_version", 10300.toString()))


        // Handler() takes the looper of the thread running onCreate, which is the main thread, so
        // the launch runs on the UI thread once 350 ms have passed.
        Handler().postDelayed({
            launchActivity(MainActivity::class.java, true)
        }, 350)


    }//onCreate

    companion object {
        @JvmField
        val TAG: String = "Pi_${SplashActivity::class.java.simpleName.take(19)}"

        // Parses the key/value pairs that follow "referrer=" in the decoded query
        @JvmStatic
        @Throws(UnsupportedEncodingException::class)
        fun parseReferrerParams(activity: SplashActivity, referrerLinkQuery: String): Map<String, String> {
            val referrerParams: MutableMap<String, String> = mutableMapOf<String, String>()

            // The whole query is decoded once here, and each key and value is decoded again below.
            val decodedReferrerLinkQuery = URLDecoder.decode(referrerLinkQuery, "UTF-8")

            // The query must contain "referrer=", or split yields one piece and [1] throws; text
            // after a second "referrer=" is dropped. Example:
            // "a=1&referrer=utm_source%3Dx%26k%3Dv" decodes to "a=1&referrer=utm_source=x&k=v",
            // which gives the map {utm_source=x, k=v}.
            val referrer = decodedReferrerLinkQuery.split("referrer=")[1]

            // dropLastWhile removes the empty pieces left by a trailing "&".
            referrer.split("&".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray().forEach {
                // A piece without "=" (a bare flag) carries no value and is skipped.
                val index = it.indexOf("=")
                if (index < 0) return@forEach

                // Splitting at the first "=" lets a value contain "=" itself, and a repeated key
                // keeps its last value.
                val paramKey = it.substring(0, index).let { URLDecoder.decode(it, "UTF-8") }
                val paramValue = it.substring(index + 1).let { URLDecoder.decode(it, "UTF-8") }

                referrerParams[paramKey] = paramValue
            }
            return referrerParams
        }    //parseReferrerParams
    }//companion
}

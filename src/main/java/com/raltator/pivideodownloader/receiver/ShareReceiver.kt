package com.raltator.pivideodownloader.receiver

import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import app.analytics.EventManager
import app.analytics.LogVideoSharedEvent

// Logs the package of the app the user picked in the share chooser
class ShareReceiver : BroadcastReceiver(){
    override fun onReceive(context: Context, intent: Intent) {
        // EXTRA_CHOSEN_COMPONENT is the target the user picked in the chooser. Only its package
        // name is logged.
        val clickedComponent = intent.extras?.get(Intent.EXTRA_CHOSEN_COMPONENT) as ComponentName
        EventManager.instance.launchInCoroutine(LogVideoSharedEvent(clickedComponent.packageName))
    }
}

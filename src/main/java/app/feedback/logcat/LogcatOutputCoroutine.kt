package app.feedback.logcat

import androidx.lifecycle.LiveDataScope
import java.io.BufferedReader
import java.io.InputStreamReader

internal suspend fun LiveDataScope<String>.logcatOutput(){
    Runtime.getRuntime().exec("logcat -d")
    // Without -d logcat keeps running, so the loop below ends only when its stream closes.
    val process = Runtime.getRuntime().exec("logcat")

    // emit every line of the logcat output
    val input = BufferedReader(InputStreamReader(process.inputStream, Charsets.UTF_8))
    input.use {
        it.lineSequence().constrainOnce().forEach { line -> this.emit(line)}
    }
}

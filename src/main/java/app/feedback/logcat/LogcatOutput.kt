/*
 * Feeds the device log into a LiveData builder block. One logcat process is started, its output is
 * read as UTF-8 lines, and each line is passed to emit in order.
 */
package app.feedback.logcat

import androidx.lifecycle.LiveDataScope
import java.io.BufferedReader
import java.io.InputStreamReader

internal suspend fun LiveDataScope<String>.logcatOutput(){
    // -d dumps the buffered log and exits, so the loop below ends with the dump.
    val process = Runtime.getRuntime().exec("logcat -d")

    // emit every line of the logcat output
    val input = BufferedReader(InputStreamReader(process.inputStream, Charsets.UTF_8))
    // use closes the reader even when emit throws or the coroutine is cancelled partway through
    // the dump.
    input.use {
        // constrainOnce makes a second pass over the sequence throw instead of reading a stream
        // that is already spent.
        it.lineSequence().constrainOnce().forEach { line -> this.emit(line)}
    }
}

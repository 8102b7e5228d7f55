/*
 * Writes one debug line made of the label, then " :: ", then the value's string form. Java calls
 * it as DebugLogKt.logDebug.
 */
@file:JvmName("DebugLogKt")
package app.sdk

import app.logging.Logger

/** Debug print of a value (a picked tree URI, a video URI) under a label. */
@JvmOverloads
fun logDebug(value: Any?, label: String, tag: String? = null) {
    Logger.debug(tag ?: "Pi_Debug", "$label :: $value")
}

/*
 * Starts an explicit activity from any Activity, with Java overloads generated for the default
 * arguments. The extras come from running the caller's lambda on a fresh Bundle.
 */
package app.sdk

import android.app.Activity
import android.content.Intent
import android.os.Bundle

/** Starts [cls] with the extras [extras] writes into a Bundle; finishes this activity when [finish]. */
@JvmOverloads
fun Activity.launchActivity(cls: Class<*>, finish: Boolean = false, extras: (Bundle.() -> Unit)? = null) {
    val intent = Intent(this, cls)
    // With no lambda, no extras Bundle is attached.
    extras?.let { intent.putExtras(Bundle().apply(it)) }
    startActivity(intent)
    if (finish) finish()
}

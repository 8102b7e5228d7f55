package app.data.store

/** The Kotlin callers' name for the store AppPrefs holds. */
object AppPreferences {
    val sharedPreferences get() = AppPrefs.preferences
    fun getString(key: String): String? = AppPrefs.getStringPref(key)
}

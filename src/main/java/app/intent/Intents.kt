package app.intent

import android.content.Intent

object Intents {
    /** An [action] intent with [key] set to [value] and [flagKey] to [flag]. */
    fun command(action: String, key: String, value: Int, flagKey: String, flag: Boolean): Intent =
        Intent(action).putExtra(key, value).putExtra(flagKey, flag)
}

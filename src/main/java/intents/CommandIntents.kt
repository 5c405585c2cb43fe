/*
 * Builds a command intent with one integer extra and one boolean extra, as PlayFromPositionAction
 * does for its play commands.
 */
package intents

import android.content.Intent

/** Intents of the music service's commands. */
object CommandIntents {
    fun create(action: String, intKey: String, intValue: Int, booleanKey: String, booleanValue: Boolean): Intent =
        Intent(action).putExtra(intKey, intValue).putExtra(booleanKey, booleanValue)
}

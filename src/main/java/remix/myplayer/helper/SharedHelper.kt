/*
 * Keeps one SharedHelper, built when SharedHelperHolder is first used.
 */
package remix.myplayer.helper

/** The helper that the tag reader hands out, one for the app. */
class SharedHelper

object SharedHelperHolder {
    val instance = SharedHelper()
}

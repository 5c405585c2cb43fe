/*
 * Posts string resources to SnackBarEvents; tryEmit never suspends, so a message is lost when
 * nothing collects or the buffer is full.
 */
package remix.myplayer.ui.nav

import remix.myplayer.App

/** Messages for the user, shown in the app's snack bar. */
object NavMessages {
    fun showMessage(id: Int) = SnackBarEvents.flow.tryEmit(App.context.getString(id))

    /** The message [id] with [arg] in it. */
    fun showMessage(id: Int, arg: String) = SnackBarEvents.flow.tryEmit(App.context.getString(id, arg))
}

package remix.myplayer.ui.nav

import remix.myplayer.App

/** Messages for the user, shown in the app's snack bar. */
object NavMessages {
    fun showMessage(id: Int) = SnackBarEvents.flow.tryEmit(App.context.getString(id))
}

/** NavMessages under the name that the delete result reads it by. */
object Notifier {
    fun show(id: Int) = NavMessages.showMessage(id)
}

/** Shows the message [id] in the app's snack bar. */
fun toast(id: Int) = NavMessages.showMessage(id)

/** NavMessages under the name that the server forms' checks call: the message [id] with [arg] in it. */
object NavEvents {
    fun showMessage(id: Int, arg: String) = SnackBarEvents.flow.tryEmit(App.context.getString(id, arg))
}

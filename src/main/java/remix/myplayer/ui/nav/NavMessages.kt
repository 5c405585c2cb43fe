package remix.myplayer.ui.nav

import remix.myplayer.App

/** Messages for the user, shown in the app's snack bar. */
object NavMessages {
    fun showMessage(id: Int) = SnackBarEvents.flow.tryEmit(App.context.getString(id))
}

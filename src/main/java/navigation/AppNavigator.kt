/*
 * Wraps a NavController so that click actions can navigate to a route through a static call.
 */
package navigation

import androidx.navigation.NavController

/** The app's navigation controller as its click actions hold it. */
class AppNavigator(@JvmField val controller: NavController) {
    companion object {
        @JvmStatic
        fun navigate(navigator: AppNavigator, route: Any) = navigator.controller.navigate(route)
    }
}

// Stand-in for Navigation's NavController under an obfuscated name, around the app's controller:
// b navigates to a route, c pops the back stack.
package app.nav

import androidx.navigation.NavHostController

class B(@JvmField val a: NavHostController) {
    fun c() = a.popBackStack()

    companion object {
        @JvmStatic fun b(navController: B, route: String) = navController.a.navigate(route)
    }
}

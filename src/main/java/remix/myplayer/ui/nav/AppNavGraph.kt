package remix.myplayer.ui.nav

import android.net.Uri
import androidx.compose.runtime.Composable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.navArgument
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.toRoute
import remix.myplayer.data.model.audio.APlayerModel
import remix.myplayer.ui.screen.DetailByIdScreen
import remix.myplayer.ui.screen.HomeScreen
import remix.myplayer.ui.screen.NamedScreen
import remix.myplayer.ui.screen.PlayerScreen
import remix.myplayer.ui.screen.QueueScreen
import remix.myplayer.ui.screen.detail.DetailScreen
import remix.myplayer.ui.screen.setting.SettingCategory
import remix.myplayer.ui.screen.setting.SettingCategoryScreen
import remix.myplayer.ui.screen.SmbListScreen
import remix.myplayer.ui.screen.setting.PreferenceScreen
import remix.myplayer.ui.screen.WebDavListScreen
import remix.myplayer.data.db.room.entity.Smb
import remix.myplayer.data.db.room.entity.WebDav
import remix.myplayer.ui.screen.smb.SmbScreen
import remix.myplayer.ui.screen.webdav.WebDavScreen
import screens.AboutScreen
import screens.SettingsScreen

val LocalNavController = staticCompositionLocalOf<NavHostController> {
    throw IllegalStateException("No LocalNavController provided")
}

/**
 * The navigation graph; the home screen is its start destination. Each screen that has come is
 * registered with the content that NavContent gives it (NavContent joins with the last of its screens).
 */
@Composable
fun AppNavGraph() {
    NavHost(LocalNavController.current, startDestination = "home") {
        composable("home") { HomeScreen() }
        composable("player") { PlayerScreen() }
        composable("queue") { QueueScreen() }
        composable("settings") { SettingsScreen() }
        composable("preference") { PreferenceScreen() }
        composable("about") { AboutScreen() }
        composable("smb") { SmbListScreen() }
        composable("webdav") { WebDavListScreen() }
        composable<WebDav> { entry -> WebDavScreen(entry.toRoute<WebDav>()) }
        composable<Smb> { entry -> SmbScreen(entry.toRoute<Smb>()) }
        for (category in SettingCategory.entries) composable(category.name) { SettingCategoryScreen(category.name) }
        composable("custom_sort/{id}", listOf(navArgument("id") { type = NavType.LongType })) { entry ->
            val args = entry.arguments
            if (args != null) DetailByIdScreen(id = args.getLong("id"))
        }
        composable("song_choose/{id}/{name}", listOf(navArgument("id") { type = NavType.LongType })) { entry ->
            val id = entry.arguments?.getLong("id")
            val name = entry.arguments?.getString("name")
            if (id != null && name != null) NamedScreen(id, Uri.decode(name), null)
        }
        composable<DetailDestination>(typeMap = DetailDestination.typeMap) { entry ->
            val destination = entry.toRoute<DetailDestination>()
            // The route carries exactly one of these models.
            val model: APlayerModel = when {
                destination.song != null -> destination.song
                destination.album != null -> destination.album
                destination.artist != null -> destination.artist
                destination.genre != null -> destination.genre
                destination.folder != null -> destination.folder
                destination.playlist != null -> destination.playlist
                else -> error("valid model not found")
            }
            DetailScreen(model)
        }
    }
}

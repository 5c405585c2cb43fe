/*
 * Declares the app's one navigation graph and the composition local through which every screen
 * reaches the controller that drives it. String routes map to screens by name, and some carry path
 * arguments typed here as Long or Int. The WebDav, Smb and DetailDestination routes are typed by
 * their own classes, and the detail route needs DetailDestination.typeMap so its model fields can
 * travel as route arguments. AppNavGraph reads the controller from LocalNavController, so a caller
 * must provide that local around it before it composes.
 */
package remix.myplayer.ui.nav

import androidx.compose.runtime.Composable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import remix.myplayer.data.db.room.entity.Smb
import remix.myplayer.data.db.room.entity.WebDav
import remix.myplayer.ui.screen.SmbListScreen
import remix.myplayer.ui.screen.WebDavListScreen
import remix.myplayer.ui.screen.setting.SettingCategory

/**
 * A static local: changing the provided controller recomposes everything below it, and reading it
 * with no provider throws at once instead of falling back to a default.
 */
val LocalNavController = staticCompositionLocalOf<NavHostController> {
    throw IllegalStateException("No LocalNavController provided")
}

/** The navigation graph; the home screen is its start destination, and NavContent gives each screen. */
@Composable
fun AppNavGraph() {
    NavHost(LocalNavController.current, startDestination = "home") {
        composable("home", content = NavContent.homeScreen)
        composable("player", content = NavContent.playerScreen)
        composable("queue", content = NavContent.queueScreen)
        composable("settings", content = NavContent.settingsScreen)
        composable("preference", content = NavContent.preferenceScreen)
        composable("about", content = NavContent.aboutScreen)
        composable("folder", content = NavContent.folderScreen)
        composable("artist", content = NavContent.artistScreen)
        composable("album", content = NavContent.albumScreen)
        composable("smb") { SmbListScreen() }
        composable("webdav") { WebDavListScreen() }
        // Typed routes: the destination's arguments are the fields of the WebDav or Smb class
        // itself, so that class must be serializable for the graph to build.
        composable<WebDav>(content = NavContent.webDavDetailScreen)
        composable<Smb>(content = NavContent.smbDetailScreen)
        // One route per setting category, named after the enum entry; the route has no
        // placeholder, so the category argument always comes from its default, the same name.
        for (category in SettingCategory.entries) {
            composable(category.name, listOf(navArgument("category") { defaultValue = category.name }), content = NavContent.settingCategoryScreen)
        }
        composable("custom_sort/{id}", listOf(navArgument("id") { type = NavType.LongType }), content = NavContent.customSortScreen)
        // Only id is typed; name keeps the default string type.
        composable("song_choose/{id}/{name}", listOf(navArgument("id") { type = NavType.LongType }), content = NavContent.songChooseScreen)
        // The uri argument is undeclared, so it arrives as a string and has to fit in one path
        // segment.
        composable("crop/{uri}", content = NavContent.cropUriScreen)
        composable("thumbnail_crop/{type}/{id}", listOf(navArgument("type") { type = NavType.IntType }, navArgument("id") { type = NavType.LongType }),
            content = NavContent.thumbnailCropScreen)
        // Without typeMap the graph could not turn the nullable model fields into route arguments,
        // and building this destination would fail.
        composable<DetailDestination>(typeMap = DetailDestination.typeMap, content = NavContent.modelDetailScreen)
    }
}

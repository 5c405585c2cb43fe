/*
 * Maps each navigation destination to a composable lambda that reads its back stack entry, either
 * from bundle arguments or from a typed route, and shows the matching screen. Destinations that
 * read bundle arguments show nothing when those arguments are null. The detail route instead
 * throws when no model is set. Both crop destinations pop the back stack on crop or back, and the
 * thumbnail crop first refreshes the library thumbnails.
 */
package remix.myplayer.ui.nav

import android.net.Uri
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavBackStackEntry
import androidx.navigation.toRoute
import java.io.File
import remix.myplayer.data.db.room.entity.Smb
import remix.myplayer.data.db.room.entity.WebDav
import remix.myplayer.data.model.audio.APlayerModel
import remix.myplayer.ui.screen.AlbumScreen
import remix.myplayer.ui.screen.ArtistScreen
import remix.myplayer.ui.screen.CustomSortScreen
import remix.myplayer.ui.screen.FolderScreen
import remix.myplayer.ui.screen.HomeScreen
import remix.myplayer.ui.screen.SongChooseScreen
import remix.myplayer.ui.screen.PlayerScreen
import remix.myplayer.ui.screen.QueueScreen
import remix.myplayer.ui.screen.crop.CropScreen
import remix.myplayer.ui.screen.detail.DetailScreen
import remix.myplayer.ui.screen.setting.PreferenceScreen
import remix.myplayer.ui.screen.setting.SettingCategoryScreen
import remix.myplayer.ui.screen.smb.SmbScreen
import remix.myplayer.ui.screen.webdav.WebDavScreen
import remix.myplayer.viewmodel.libraryViewModel
import screens.AboutScreen
import screens.SettingsScreen
import storage.StorageDirs

/**
 * The AnimatedContentScope receiver lets each lambda run inside a navigation transition, and the
 * entry supplies that destination's arguments.
 */
typealias NavScreenContent = @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit

// Content of the destinations in the navigation graph.
object NavContent {

    val homeScreen: NavScreenContent = { HomeScreen() }

    val queueScreen: NavScreenContent = { QueueScreen() }

    val cropUriScreen: NavScreenContent = { entry ->
        val uriArg = entry.arguments?.getString("uri")
        if (uriArg != null) {
            // Uri.decode undoes percent-encoding before parsing, so a uri that was encoded into
            // the route string is rebuilt whole.
            val uri = Uri.parse(Uri.decode(uriArg))
            val navController = LocalNavController.current
            CropScreen(
                uri = uri,
                onCrop = { navController.popBackStack() },
                onBack = { navController.popBackStack() }
            )
        }
    }

    /**
     * A null bundle skips the screen, but a bundle missing a key yields getLong or getInt defaults
     * of zero, so the id and type would be 0.
     */
    val thumbnailCropScreen: NavScreenContent = { entry ->
        val id = entry.arguments?.getLong("id")
        val type = entry.arguments?.getInt("type")
        if (id != null && type != null) {
            val context = LocalContext.current
            val navController = LocalNavController.current
            val viewModel = libraryViewModel()

            // Keyed on type and id, the file uri is built once per pair rather than on each
            // recomposition; for example, type 2 and id 15 give 2-15.jpg in the thumbnail
            // directory.
            val uri = remember(type, id) {
                val pictureDir = StorageDirs.getDir(context, "thumbnail")
                // mkdir runs only when the directory is missing; if it cannot be created,
                // CropScreen receives Uri.EMPTY.
                if (pictureDir.exists() || pictureDir.mkdir()) {
                    val newFile = File(pictureDir, "$type-$id.jpg")
                    Uri.fromFile(newFile)
                } else {
                    Uri.EMPTY
                }
            }

            // Thumbnails of this type are refreshed before popping, so the screen returned to can
            // load the new image.
            CropScreen(
                uri = uri,
                onCrop = {
                    viewModel.refreshThumbnail(type)
                    navController.popBackStack()
                },
                onBack = { navController.popBackStack() }
            )
        }
    }

    val modelDetailScreen: NavScreenContent = { entry ->
        val destination = entry.toRoute<DetailDestination>()
        // The route carries exactly one of these models.
        val model: APlayerModel = when {
            // The checks run in this order, so if several fields were set the first non-null one,
            // starting from song, would win.
            destination.song != null -> destination.song
            destination.album != null -> destination.album
            destination.artist != null -> destination.artist
            destination.genre != null -> destination.genre
            destination.folder != null -> destination.folder
            destination.playlist != null -> destination.playlist
            else -> {
                // error throws IllegalStateException during composition when the route holds none
                // of the models.
                error("valid model not found")
            }
        }
        DetailScreen(model)
    }

    /**
     * The Smb entity itself is decoded from the route by toRoute, with no separate id lookup.
     */
    val smbDetailScreen: NavScreenContent = { entry ->
        SmbScreen(entry.toRoute<Smb>())
    }

    val webDavDetailScreen: NavScreenContent = { entry ->
        WebDavScreen(entry.toRoute<WebDav>())
    }

    val settingsScreen: NavScreenContent = {
        SettingsScreen()
    }

    val preferenceScreen: NavScreenContent = {
        PreferenceScreen()
    }

    val settingCategoryScreen: NavScreenContent = { entry ->
        val category = entry.arguments?.getString("category")
        if (category != null) {
            // A null category renders an empty destination.
            SettingCategoryScreen(category)
        }
    }

    val folderScreen: NavScreenContent = {
        FolderScreen()
    }

    val artistScreen: NavScreenContent = {
        ArtistScreen()
    }

    /**
     * The whole entry is passed on, so AlbumScreen reads its own arguments.
     */
    val albumScreen: NavScreenContent = { entry ->
        AlbumScreen(entry)
    }

    val customSortScreen: NavScreenContent = { entry ->
        val args = entry.arguments
        if (args != null) {
            // getLong returns 0 when "id" is absent from a non-null bundle.
            CustomSortScreen(id = args.getLong("id"))
        }
    }

    val songChooseScreen: NavScreenContent = { entry ->
        val id = entry.arguments?.getLong("id")
        val name = entry.arguments?.getString("name")
        if (id != null && name != null) {
            // The name is decoded the same way as the crop uri, and the third argument is always
            // null here.
            SongChooseScreen(id, Uri.decode(name), null)
        }
    }

    val aboutScreen: NavScreenContent = {
        AboutScreen()
    }

    val playerScreen: NavScreenContent = {
        PlayerScreen()
    }
}

/*
 * Shows library tabs as standalone screens: each tab sits inside a settings-style page titled with
 * the library_tabs entry at the given tag, and the page's padding is applied around the tab
 * content.
 */
package remix.myplayer.ui.screen

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringArrayResource
import androidx.navigation.NavBackStackEntry
import remix.myplayer.R
import remix.myplayer.ui.screen.library.AlbumTab
import remix.myplayer.ui.screen.library.ArtistTab
import remix.myplayer.ui.screen.library.FolderTab
import remix.myplayer.ui.screen.setting.SettingPage

// The folders, artists and albums lists on pages of their own, as their tabs show them.
@Composable
fun FolderScreen() = LibraryPage(1) { FolderTab() }

@Composable
fun ArtistScreen() = LibraryPage(3) { ArtistTab() }

/** The albums; the [entry] carries no argument that the list reads. */
@Composable
fun AlbumScreen(entry: NavBackStackEntry) = LibraryPage(2) { AlbumTab() }

/**
 * tag must be a valid index into library_tabs, or reading the title throws.
 */
@Composable
private fun LibraryPage(tag: Int, content: @Composable () -> Unit) = SettingPage(stringArrayResource(R.array.library_tabs)[tag]) { padding ->
    Box(Modifier.padding(padding)) { content() }
}

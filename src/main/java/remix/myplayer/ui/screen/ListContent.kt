package remix.myplayer.ui.screen

import androidx.compose.runtime.Composable

/** The page of a library with tag 6; no library of the settings has that tag yet. */
@Composable
fun ListContent() {
}

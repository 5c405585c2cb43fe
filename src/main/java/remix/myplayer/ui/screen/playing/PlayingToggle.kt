package remix.myplayer.ui.screen.playing

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ui.theme.LocalAppTheme

/** The now-playing layer; the player screen fills it when it joins the program. */
@Composable
fun PlayingToggle(expanded: Boolean) {
    Box(Modifier.fillMaxSize().background(LocalAppTheme.current.screenBackground))
}

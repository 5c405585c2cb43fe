/*
 * Entry points for the now-playing layer and its pager pages. The top-level PlayingToggle composes
 * PlayerScreen only while expanded, so nothing of the player is composed while it is collapsed.
 * The object's pages are plain static functions that take a Composer and run their composable
 * bodies through compose with that composer.
 */
package remix.myplayer.ui.screen.playing

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.bumptech.glide.PrimaryText
import com.bumptech.glide.SecondaryText
import remix.myplayer.R
import remix.myplayer.data.model.audio.Song
import remix.myplayer.ui.screen.PlayerScreen
import remix.myplayer.viewmodel.playbackViewModel

/** The now-playing layer: the player, while the layer is not collapsed below the screen. */
@Composable
fun PlayingToggle(expanded: Boolean) {
    if (expanded) PlayerScreen()
}

/** The pages of the player's pager (lazy/k_2 shows them): the song's cover and names, then its lyrics. */
object PlayingToggle {
    /**
     * The main page: the cover, weighted without fill so it takes at most the space the texts
     * leave, with the lyrics panel over it, then the title and the artist.
     */
    @JvmStatic
    fun MainPage(modifier: Modifier, song: Song, composer: Composer, changed: Int) = compose(composer) {
        val viewModel = playbackViewModel()
        Column(Modifier.fillMaxSize(), verticalArrangement = Arrangement.Center, horizontalAlignment = Alignment.CenterHorizontally) {
            // A tap on the cover shows or hides the lyrics panel over it.
            Box(modifier.weight(1f, fill = false), contentAlignment = Alignment.BottomCenter) {
                // The image is always the same empty-album drawable; the album name serves as its
                // content description.
                Image(painterResource(R.drawable.album_empty_bg_day), song.album,
                    Modifier.clickable(onClick = { PlayingViewModelAction(viewModel, 1).invoke() }), contentScale = ContentScale.Crop)
                // matchParentSize sizes the panel to the cover without changing the Box's own
                // measured size.
                LyricPanel(Modifier.matchParentSize())
            }
            PrimaryText(song.title, Modifier.padding(top = 24.dp), fontSize = 20.sp)
            SecondaryText(song.artist, Modifier.padding(top = 4.dp), fontSize = 14.sp)
        }
    }

    @JvmStatic
    fun SecondaryPage(song: Song, composer: Composer, changed: Int) = compose(composer) {
        LyricsPage(song)
    }

    /**
     * Invokes the composable lambda as a function of (Composer, Int), with the caller's composer
     * and 0 for the change flags.
     */
    @Suppress("UNCHECKED_CAST")
    private fun compose(composer: Composer, content: @Composable () -> Unit) = (content as (Composer, Int) -> Unit)(composer, 0)
}
